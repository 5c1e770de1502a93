#!/usr/bin/env bash
# Runs a command while the stand-in server (StubServer.java) is up, then stops the server.
#   bash stubs/with-server.sh mvn -B test
# Port: env STUB_PORT (default 8943). Server log: target/stub-server.log. Exits with the command's exit code.
set -u
here="$(cd "$(dirname "$0")" && pwd)"
port="${STUB_PORT:-8943}"
mkdir -p "$here/../target"
log="$(cd "$here/../target" && pwd)/stub-server.log"

java "$here/StubServer.java" "$port" "$here" >"$log" 2>&1 &
server=$!
trap 'kill "$server" 2>/dev/null; wait "$server" 2>/dev/null' EXIT

# The server prints its start line only once it is listening.
for _ in $(seq 1 480); do
  grep -q "listening on" "$log" && break
  if ! kill -0 "$server" 2>/dev/null; then
    echo "stub server failed to start; see $log" >&2
    cat "$log" >&2
    exit 1
  fi
  sleep 0.25
done
if ! grep -q "listening on" "$log"; then
  echo "stub server did not start within 120 s; see $log" >&2
  exit 1
fi

"$@"
exit $?

/*
 * Checks DeviceMapper.convertTvChannel on channel lists that Gson parses from JSON. The mapper
 * gets an ImageManager over a SessionManager subclass that overrides only the image base URL and
 * client id, which makes the logo URLs predictable.
 */
package pt.zon.remote.base.mapper;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.model.TvChannelModel;
import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.SessionManager;

/** DeviceMapper.convertTvChannel: order by Position, and the logo rule. */
public class DeviceMapperTest {

    /**
     * The constructor gets nulls; the test relies on the two overridden getters being the only
     * members the mapper reaches.
     */
    private final DeviceMapper mapper = new DeviceMapper(new ImageManager(new SessionManager(null, null, null, null) {
        @Override
        public String getImageUrl() {
            return "https://img.test";
        }

        @Override
        public String getClientId() {
            return "remote-app";
        }
    }));

    private List<TvChannelModel> convert(String json) {
        return mapper.convertTvChannel(new Gson().<List<TvChannel>>fromJson(json, new TypeToken<List<TvChannel>>() {
        }.getType()));
    }

    @Test
    public void sortsByPosition() {
        // Positions 10, 2, 3 must come out as 2, 3, 10, so the sort is numeric: sorting as text
        // would put 10 before 2.
        List<TvChannelModel> models = convert("[{\"Name\":\"C\",\"Position\":10},{\"Name\":\"A\",\"Position\":2},"
                + "{\"Name\":\"B\",\"Position\":3}]");

        assertEquals("A", models.get(0).getName());
        assertEquals("B", models.get(1).getName());
        assertEquals("C", models.get(2).getName());
    }

    @Test
    public void logoIsTheType16ImageThroughImageManagerOtherwiseEmpty() {
        List<TvChannelModel> models = convert("[{\"Position\":1,\"Images\":[{\"Type\":1,\"Url\":\"https://x/cover.png\"},"
                + "{\"Type\":16,\"Url\":\"https://x/logo.png\"}]},"
                + "{\"Position\":2,\"Images\":[{\"Type\":1,\"Url\":\"https://x/cover.png\"}]},"
                + "{\"Position\":3}]");

        // The Type 16 URL is percent-encoded into sourceUri and joined with the base URL and
        // client id. The Type 1 image is skipped even though it comes first.
        assertEquals("https://img.test/Images?sourceUri=https%3A%2F%2Fx%2Flogo.png&client_id=remote-app"
                + "&format=image/png&json=%7B%7D", models.get(0).getChannelLogoUrl());
        // A channel with only other image types, or with no Images at all, gets the literal string
        // "empty".
        assertEquals("empty", models.get(1).getChannelLogoUrl());
        assertEquals("empty", models.get(2).getChannelLogoUrl());
    }
}

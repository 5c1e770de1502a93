/*
 * Unit tests for the static RemoteKeycodes rules, with no Android runtime.
 * `getKeyCodeByDeviceType` maps a product type and a button name to a code string, and the
 * predicates classify those strings; every predicate check gets its codes through `code`, so it
 * also depends on the lookup.
 */
package pt.zon.remote.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pt.zon.remote.base.utils.constants.RemoteKeycodes;

/** The key-code rules: which code each box family gets, and which keys repeat, change volume or open voice. */
public class RemoteKeycodesTest {

    private static String code(int productType, String button) {
        return RemoteKeycodes.getKeyCodeByDeviceType(productType, button);
    }

    @Test
    public void productTypeChoosesTheFamilyOfCodes() {
        // 0 is IRIS, 1 is SFF, any other type UMA
        assertEquals("57345", code(0, "OK"));
        assertEquals("13", code(1, "OK"));
        // Type 5 gives the same code as type 1 here, while the comment above puts it in the UMA
        // family, so for OK those two families share a code.
        assertEquals("13", code(5, "OK"));
        assertEquals("58119", code(0, "7"));
        assertEquals("55", code(1, "7"));
        // Keys a family lacks, and names that are no key
        assertNull(code(1, "Record"));
        assertNull(code(0, "Info"));
        // "Mic" gives null for type 2, while "MIC" below is asserted to be the voice key, so names
        // must match as written.
        assertNull(code(2, "Mic"));
    }

    @Test
    public void onlyVolumeChannelAndArrowKeysRepeat() {
        // Types 0, 1 and 2 cover the three families, 2 standing for every other type.
        for (int type = 0; type <= 2; type++) {
            for (String button : new String[] {"VolumeUp", "VolumeDown", "ChannelUp", "ChannelDown", "Up", "Down", "Left", "Right"}) {
                assertTrue(type + " " + button, RemoteKeycodes.hasLongPressAvailable(code(type, button)));
            }
            for (String button : new String[] {"Mute", "OK", "Back", "Menu", "Standby", "MIC", "0", "9"}) {
                assertFalse(type + " " + button, RemoteKeycodes.hasLongPressAvailable(code(type, button)));
            }
        }
        // Null must give false, since the lookup returns null for keys a family lacks.
        assertFalse(RemoteKeycodes.hasLongPressAvailable(null));
    }

    @Test
    public void volumeKeysGoToVolumeAndMicToVoice() {
        for (int type = 0; type <= 2; type++) {
            for (String button : new String[] {"VolumeUp", "VolumeDown", "Mute"}) {
                assertTrue(RemoteKeycodes.isVolumeKeyCode(code(type, button)));
            }
            assertTrue(RemoteKeycodes.isVoiceKeyCode(code(type, "MIC")));
            for (String button : new String[] {"Up", "Down", "OK", "MIC"}) {
                // The mic code is checked here as well, so it is counted as a voice key and never
                // as a volume key.
                assertFalse(type + " " + button, RemoteKeycodes.isVolumeKeyCode(code(type, button)));
            }
            assertFalse(RemoteKeycodes.isVoiceKeyCode(code(type, "OK")));
        }
    }
}

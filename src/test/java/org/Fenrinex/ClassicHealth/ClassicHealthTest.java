/*
 * Feeds text lines to a Server running the plugin and compares the summary returned after the last
 * line. Calls to play within one test share that server, so health, hand, clicked block and world
 * carry over between calls, while setting server to null makes the next call load the plugin again
 * from the same folder.
 */
package org.Fenrinex.ClassicHealth;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassicHealthTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    // runs console lines on the stand-in server and checks the last state
    private void play(String state, String... lines) throws Exception {
        server = server == null ? new Server(folder.getRoot()) : server;
        String last = null;
        for (String line : lines) {
            last = server.run(line);
        }
        assertEquals(state, last);
    }

    @Test
    public void defaultConfigIsWrittenAndAnEditedOneKept() throws Exception {
        play(null, "stop");
        Path config = folder.getRoot().toPath().resolve("ClassicHealth/config.yml");
        assertEquals("useworlds: false", Files.readAllLines(config).get(0));
        Files.write(config, "cake: 7".getBytes());
        // The reload must read the edited file, not overwrite it: one cake bite from health 1
        // heals 7, giving 8.
        server = null;
        play("health 8, food 20, hand AIR x1, block CAKE_BLOCK 1", "permission classichealth.set", "health 1", "click CAKE_BLOCK");
    }

    @Test
    public void foodInHandHealsAndIsUsedUp() throws Exception {
        // Without the permission the first air does nothing; with it an apple heals 4, from 10 to
        // 14, and uses one of the two.
        play("health 14, food 20, hand APPLE x1", "health 10", "hand APPLE 2", "air", "permission classichealth.set", "air");
        play("health 18, food 20, hand AIR x1, block STONE 0", "click STONE");
        play("health 20, food 20, hand BOWL x1, block STONE 0", "hand MUSHROOM_SOUP 1", "air");
        // Bread is not eaten at full health, nor in creative mode.
        play("health 10, food 20, hand BREAD x1, block STONE 0", "hand BREAD 1", "air", "click STONE", "health 10", "mode CREATIVE", "air", "click STONE");
        play("health 10, food 20, hand BOWL x1, block STONE 0", "mode SURVIVAL", "hand BOWL 1", "air", "click STONE");
    }

    @Test
    public void cakeHealsABiteAtATimeUntilItIsGone() throws Exception {
        for (int bite = 1; bite <= 7; bite++) {
            // The block persists across plays, so its data counts bites 1 to 6 and the seventh
            // bite leaves AIR; each bite heals 3, from 1 to 4.
            play("health 4, food 20, hand AIR x1, block " + (bite < 7 ? "CAKE_BLOCK " + bite : "AIR 0"), "permission classichealth.set", "health 1", "click CAKE_BLOCK");
        }
    }

    @Test
    public void foodBarStaysFullAndRegenerationIsCancelled() throws Exception {
        play("health 14, food 5, hand AIR x1", "health 10", "hunger 5", "regain 4");
        // With the permission the food bar stays at 20 and the regain is cancelled, so health
        // stays 14.
        play("health 14, food 20, hand AIR x1", "permission classichealth.set", "hunger 3", "regain 4");
    }

    @Test
    public void useWorldsActsOnlyInTheListedWorlds() throws Exception {
        Files.write(folder.newFolder("ClassicHealth").toPath().resolve("config.yml"), "useworlds: true\nworlds: [arena]\ncake: 3\napple: 4".getBytes());
        // In world nothing applies, so food drops to 5 and regain 2 heals 10 to 12; world Arena
        // still counts as the listed arena, so the apple then heals 4, up to 16.
        play("health 16, food 5, hand APPLE x1, block CAKE_BLOCK 0", "permission classichealth.set", "health 10", "hand APPLE 2", "air", "click CAKE_BLOCK", "hunger 5", "regain 2", "world Arena", "air");
        play("health 19, food 20, hand STONE x1, block CAKE_BLOCK 1", "hand STONE 1", "click CAKE_BLOCK", "hunger 3", "regain 2");
    }
}

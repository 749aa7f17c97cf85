// Stand-in for Bukkit's Server and the Minecraft server behind it (see README).
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, where Server is an interface, this class loads the one plugin named by plugin.yml
 * and answers each text line with one player's state.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<>();
    private final Player player = new Player();
    private final JavaPlugin plugin;
    private Block block;

    public Server(File pluginFolder) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginFolder, description.getName()));
        plugin.onEnable();
        run("world world");
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public World getWorld(String name) { return worlds.get(name); }

    // returns the player's state after the line, or null at stop
    public String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "permission": player.permissions.add(arg); break;
            case "health": player.setHealth(Integer.parseInt(arg)); break;
            case "hand": player.setItemInHand(new ItemStack(Material.valueOf(arg).getId(), Integer.parseInt(words[2]))); break;
            case "mode": player.mode = GameMode.valueOf(arg); break;
            case "world": player.world = worlds.computeIfAbsent(arg, World::new); break;
            case "air": pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)); break;
            case "click":
                if (block == null || block.getType() != Material.valueOf(arg)) {
                    block = new Block(Material.valueOf(arg));
                }
                pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
                break;
            case "hunger": player.food = pluginManager.callEvent(new FoodLevelChangeEvent(player, Integer.parseInt(arg))).getFoodLevel(); break;
            case "regain":
                if (!pluginManager.callEvent(new EntityRegainHealthEvent(player)).isCancelled()) {
                    // Minecraft takes the regained amount from the event; here the line's number
                    // is added instead, capped at 20.
                    player.setHealth(Math.min(20, player.getHealth() + Integer.parseInt(arg)));
                }
                break;
            case "stop":
                plugin.onDisable();
                return null;
        }
        ItemStack hand = player.getItemInHand();
        return "health " + player.getHealth() + ", food " + player.food + ", hand " + hand.getType() + " x" + hand.getAmount()
                + (block == null ? "" : ", block " + block.getType() + " " + block.getData());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String state; (state = server.run(in.hasNextLine() ? in.nextLine() : "stop")) != null; ) {
            System.out.println(state);
        }
    }
}

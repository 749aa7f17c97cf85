/*
 * Replaces hunger-based healing with instant healing for players who hold the classichealth.set
 * permission, optionally only in worlds named in the config. A survival-mode right-click on a cake
 * block, or with an edible item in hand, adds a configured amount of health. For held food this
 * goes through eatFood, which also uses up the item. Meanwhile the food level is held at 20 and
 * health-regain events are cancelled, so hunger stays full and health does not regenerate on its
 * own. The config is read again on each event: "useworlds", "worlds", "cake", and one integer per
 * food type.
 */
package org.Fenrinex.ClassicHealth;

import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin registers itself as its own listener in onEnable, so the three handlers run only once
 * the plugin is enabled.
 */
public class ClassicHealth extends JavaPlugin implements Listener{
    
    /**
     * Messages go to the shared logger named "Minecraft", not to the plugin's own logger.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static ClassicHealth plugin;
    
    //plugin unload
    @Override
    public void onDisable() {
        PluginDescriptionFile PDF = this.getDescription();
        logger.info(PDF.getName() + " disabled.");
    }
    
    //plugin load
    @Override
    public void onEnable(){
        //Display load status
        PluginDescriptionFile PDF = this.getDescription();
        logger.info(PDF.getName() + " version " + PDF.getVersion() + " enabled.");
        
        //register events
        this.getServer().getPluginManager().registerEvents(this, this);
        
        //Generate Config
        saveDefaultConfig();
    }
    
    //on food item heal
    public void eatFood(PlayerInteractEvent event, Player player, int heal, Material returnItem){
        // A one-item stack of the held type id serves as the removal pattern, so removeItem takes
        // one unit of that type from the inventory, which need not be the hand slot.
        ItemStack Item = new ItemStack(player.getItemInHand().getTypeId(), 1);
        try{
            // setHealth throws IllegalArgumentException when the new value is out of range, and
            // the catch clamps health to 20; for example, health 15 plus heal 8 gives 23, which
            // throws and leaves the player at 20.
            player.setHealth(player.getHealth() + heal);
        }catch(IllegalArgumentException ex){
            player.setHealth(20);
        }
        // With more than one item, the stack shrinks by one; with a single item, the hand is
        // replaced by returnItem, so soup leaves a bowl and other food leaves an empty hand.
        if(player.getInventory().getItemInHand().getAmount() > 1){
            player.getInventory().removeItem(Item);
        }else{
            // Denying the use of the held item keeps the game's own eating from also acting on it.
            event.setUseItemInHand(Event.Result.DENY);
            event.getPlayer().setItemInHand(new ItemStack(returnItem));
        }

    }
    
    //on player click
    @EventHandler
    public void onPlayerClick(PlayerInteractEvent event){
        Player player = event.getPlayer();
        // Every branch below requires this permission; for other players the event passes through
        // untouched.
        if(player.hasPermission("classichealth.set")){       
        //check if player is right clicking a block
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK && player.getGameMode() == GameMode.SURVIVAL){
                
            //worlds
            if(getConfig().getBoolean("useworlds")){
                // When "useworlds" is true, each name in "worlds" is compared with the player's
                // current world, ignoring case and surrounding spaces, and only a match runs the
                // healing below.
                for (String world : getConfig().getStringList("worlds")){
                    if(getServer().getWorld(player.getWorld().getName()).getName().trim().toLowerCase().equalsIgnoreCase(world.trim().toLowerCase())){
                        // At exactly 20 health nothing happens, so a full player uses up neither
                        // cake nor held food.
                        if(player.getHealth() != 20){  
                            // if block clicked is cake
                            if(event.getClickedBlock().getType() == Material.CAKE_BLOCK){
                                try{
                                    // The "cake" value is the health added per bite; a missing key
                                    // reads as 0.
                                    player.setHealth(player.getHealth() + getConfig().getInt("cake"));
                                }catch(IllegalArgumentException ex){
                                    player.setHealth(20);
                                }
                                
                                // The cake's data value counts bites: values 0 to 5 advance by
                                // one, and a bite at 6 removes the block (type id 0). For example,
                                // data 5 becomes 6, and the next bite clears the cake.
                                if(event.getClickedBlock().getData() <= 5){
                                    event.getClickedBlock().setData((byte)(event.getClickedBlock().getData() + 1));
                                }else
                                    event.getClickedBlock().setTypeId(0);
                            }
                            
                            //if item is food, change player health
                            if(player.getItemInHand().getType().isEdible()){
                                // Soup takes a separate branch only so that BOWL is passed as the
                                // item left in hand.
                                if(player.getItemInHand().getType() == Material.MUSHROOM_SOUP){
                                    // The config key is the material name with underscores removed
                                    // and lowercased, so MUSHROOM_SOUP reads "mushroomsoup"; an
                                    // edible type with no key heals 0 but is still used up.
                                    eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.BOWL);
                                }else{
                                    eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.AIR);
                                }
                            }
                        }
                    }
                }
            //no worlds    
            }else{
                // With "useworlds" false, the same cake and food handling applies in every world.
                if(player.getHealth() != 20){  
                        // if block clicked is cake
                        if(event.getClickedBlock().getType() == Material.CAKE_BLOCK){
                            try{
                                player.setHealth(player.getHealth() + getConfig().getInt("cake"));
                            }catch(IllegalArgumentException ex){
                                player.setHealth(20);
                            }
                            
                            if(event.getClickedBlock().getData() <= 5){
                                event.getClickedBlock().setData((byte)(event.getClickedBlock().getData() + 1));
                            }else
                                event.getClickedBlock().setTypeId(0);
                        }
                        
                        //if item is food, change player health
                        if(player.getItemInHand().getType().isEdible()){
                            if(player.getItemInHand().getType() == Material.MUSHROOM_SOUP){
                                eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.BOWL);
                            }else{
                                eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.AIR);
                            }
                        }
                    }
            }
         //check if player is right clicking the air
        }if(event.getAction() == Action.RIGHT_CLICK_AIR && player.getGameMode() == GameMode.SURVIVAL){
            
            //worlds
            if(getConfig().getBoolean("useworlds")){
                // A click on air handles only held food, since there is no clicked block to check
                // for cake.
                for (String world : getConfig().getStringList("worlds")){
                    if(getServer().getWorld(player.getWorld().getName()).getName().trim().equalsIgnoreCase(world.trim().toLowerCase())){
                        if(player.getHealth() != 20){
                            //if item is food, change player life
                            if(player.getItemInHand().getType().isEdible()){
                                if(player.getItemInHand().getType() == Material.MUSHROOM_SOUP){
                                    eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.BOWL);
                                }else{
                                    eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.AIR);
                                }
                            }
                        }
                    }
                }
            //no worlds
            }else{
                // Same handling as the world-filtered air branch, applied in every world.
                if(player.getHealth() != 20){
                    //if item is food, change player life
                    if(player.getItemInHand().getType().isEdible()){
                        if(player.getItemInHand().getType() == Material.MUSHROOM_SOUP){
                            eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.BOWL);
                        }else{
                            eatFood(event, player, getConfig().getInt(player.getItemInHand().getType().toString().replace("_", "").toLowerCase()), Material.AIR);
                        }
                    }
                }
            }
        }
        }
    }
    
    //Keep food level full
    
    @EventHandler(priority=EventPriority.MONITOR)
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
        // Only players are affected; food changes for other entities are left alone.
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if (p.hasPermission("classichealth.set")) {
                if (getConfig().getBoolean("useworlds")) {
                    for (String world : getConfig().getStringList("worlds")) {
                        if (getServer().getWorld(p.getWorld().getName()).getName().trim().toLowerCase().equalsIgnoreCase(world.trim().toLowerCase())) {
                            // Inside a listed world, any change to the food level is overridden to
                            // a full 20.
                            e.setFoodLevel(20);
                        }
                    }
                } else {
                    // With world filtering off, hunger stays full everywhere for permitted
                    // players.
                    e.setFoodLevel(20);
                }
            }
        }
    }
    
    /**
     * Cancels every health-regain event for permitted players in a listed world, or in any world
     * when "useworlds" is false, so natural regeneration from the full food bar never restores
     * health.
     */
    @EventHandler
    public void onEntityRegainHealth(EntityRegainHealthEvent e) {
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if (p.hasPermission("classichealth.set")) {
                if (getConfig().getBoolean("useworlds")) {
                    for (String world : getConfig().getStringList("worlds")) {
                        if (getServer().getWorld(p.getWorld().getName()).getName().trim().toLowerCase().equalsIgnoreCase(world.trim().toLowerCase())) {
                            e.setCancelled(true);
                        }
                    }
                } else {
                    e.setCancelled(true);
                }
            }
        }
    }
    
    

}

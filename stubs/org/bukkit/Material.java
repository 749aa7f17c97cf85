// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), CAKE_BLOCK(92), BOWL(281),
    // the foods, from APPLE on
    APPLE(260), MUSHROOM_SOUP(282), BREAD(297), PORK(319), GRILLED_PORK(320), GOLDEN_APPLE(322), RAW_FISH(349), COOKED_FISH(350), COOKIE(357);

    private final int id;

    Material(int id) { this.id = id; }
    public int getId() { return id; }
    /**
     * Unlike Bukkit, edibility comes from order: every constant after APPLE counts.
     */
    public boolean isEdible() { return compareTo(APPLE) >= 0; }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}

// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Material type;
    private byte data;

    public Block(Material type) { this.type = type; }
    public Material getType() { return type; }
    public byte getData() { return data; }
    public void setData(byte data) { this.data = data; }

    public void setTypeId(int type) {
        this.type = Material.getMaterial(type);
        data = 0;
    }
}

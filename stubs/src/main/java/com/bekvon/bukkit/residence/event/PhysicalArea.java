package com.bekvon.bukkit.residence.event;

/** Stand-in for Residence's area: the cuboid between two corners, both included. */
public class PhysicalArea
{
    private final int[] corners;

    public PhysicalArea(int... corners)
    {
        this.corners = corners;
    }

    private int size(int axis)
    {
        return Math.abs(corners[axis + 3] - corners[axis]) + 1;
    }

    public int getXSize()
    {
        return size(0);
    }

    public int getYSize()
    {
        return size(1);
    }

    public int getZSize()
    {
        return size(2);
    }
}

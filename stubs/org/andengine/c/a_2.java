// Stand-in for AndEngine's entity (no GL): it keeps position, size, parent and children.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements c_2
{
    private float x;
    private float y;
    protected float width;
    protected float height;
    private a_2 parent;
    private final List<c_2> children = new ArrayList<c_2>();

    public a_2()
    {
    }

    public a_2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * AndEngine throws if the child already has a parent; this stub re-parents without detaching.
     */
    public void b(c_2 child)
    {
        children.add(child);
        ((a_2) child).parent = this;
    }

    public void c(c_2 child)
    {
        if (children.remove(child))
        {
            ((a_2) child).parent = null;
        }
    }

    public void a_(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public List<c_2> getChildren()
    {
        return children;
    }

    /** The topmost entity that this one hangs from, itself when it has no parent. */
    public a_2 getRoot()
    {
        return parent == null ? this : parent.getRoot();
    }

    /** The position in the root's coordinates. */
    public float getRootX()
    {
        return parent == null ? x : parent.getRootX() + x;
    }

    public float getRootY()
    {
        return parent == null ? y : parent.getRootY() + y;
    }
}

// Stand-in for AndEngine's scene (no GL): it keeps its touch areas and parallax layers.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2
{
    private final List<d> touchAreas = new ArrayList<d>();
    private final List<Parallax> layers = new ArrayList<Parallax>();

    /** Registers a touch area. */
    public void a(d touchArea)
    {
        touchAreas.add(touchArea);
    }

    /** Registers a parallax layer. */
    public void a(Parallax layer)
    {
        layers.add(layer);
    }

    /** Hands the x offset to every parallax layer. */
    public void d(float offset)
    {
        for (Parallax layer : layers)
        {
            layer.setOffset(offset);
        }
    }

    /** Hands a touch to each registered area that is in this scene and holds the point. */
    public void touch(org.andengine.input.a.a_2 event)
    {
        for (d touchArea : new ArrayList<d>(touchAreas))
        {
            org.andengine.c.a_2 area = (org.andengine.c.a_2) touchArea;
            float localX = event.getX() - area.getRootX();
            float localY = event.getY() - area.getRootY();

            if (area.getRoot() == this && localX >= 0 && localY >= 0 && localX < area.getWidth() && localY < area.getHeight())
            {
                // Result ignored; AndEngine stops at the first area returning true.
                touchArea.a(event, localX, localY);
            }
        }
    }
}

// Stand-in for AndEngine's texture manager: there is no GL, so it holds nothing.
package org.andengine.opengl.c;

public class TextureManager
{
}

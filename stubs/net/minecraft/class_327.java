// Stand-in for Minecraft's TextRenderer: the font that drawing writes with.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);

    /**
     * Widths come from an AWT font, not Minecraft's glyphs.
     */
    int width(String text) {
        return (int) font.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth();
    }
}

// Stand-in for Minecraft's DrawContext: paints one frame into an image with Java2D and keeps the text it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class class_332 {
    public record Drawn(String text, int x, int y, int color) {
    }

    public final BufferedImage image = new BufferedImage(class_1041.WIDTH, class_1041.HEIGHT, BufferedImage.TYPE_INT_RGB);
    public final List<Drawn> texts = new ArrayList<>();
    private final Graphics2D graphics = image.createGraphics();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        graphics.setPaint(new GradientPaint(x1, y1, new Color(colorStart, true), x1, y2, new Color(colorEnd, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    // A one pixel frame inside the given box.
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // As in Minecraft, a text colour with no alpha is opaque.
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        // Unlike Minecraft's DrawContext, which only renders, this stub also records each string
        // it draws, with its position and final colour, in texts.
        texts.add(new Drawn(text, x, y, color));
        graphics.setFont(textRenderer.font);
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | (color & 0xFF000000), true));
            graphics.drawString(text, x + 1, y + 9);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 8);
        return x + textRenderer.width(text);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.width(text) / 2, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }

    // Reads the texture from assets/<namespace>/<path> on the classpath; a missing one throws.
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream("assets/" + texture.namespace + "/" + texture.path)) {
            BufferedImage source = ImageIO.read(in);
            int scaleX = source.getWidth() / textureWidth, scaleY = source.getHeight() / textureHeight;
            // Here u and v are cut to whole texels, while Minecraft's drawTexture keeps them as
            // floats.
            graphics.drawImage(source, x, y, x + width, y + height, (int) u * scaleX, (int) v * scaleY,
                ((int) u + width) * scaleX, ((int) v + height) * scaleY, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Items have no art here: the icon is a plain 16x16 square.
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
    }
}

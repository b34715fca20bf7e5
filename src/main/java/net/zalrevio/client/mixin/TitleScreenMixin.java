/*
 * Replaces the title screen's layout and look through Mixin injections. At the end of the injected
 * init hook it adds four stacked buttons, three of which open another screen and one of which
 * schedules a stop. Each button is an anonymous subclass that draws itself with colours blended by
 * a per-button hover fade. The fades live in a map on the screen keyed by button id, so every
 * frame reads and advances them. The render hook paints the backdrop, panel and title, delegates
 * to the superclass render, and then cancels the original body.
 */
package net.zalrevio.client.mixin;

import java.util.HashMap;
import java.util.Map;

import net.zalrevio.client.PvpMenuScreen;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Red and black themed title screen with a Crimson title.
 */
@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {

	/**
	 * Fade level in [0, 1] per button id; buttons sharing an id would share one fade.
	 */
	private final Map<String, Float> hoverFadeMap = new HashMap<>();

	/**
	 * Exists only to satisfy the superclass constructor so the class compiles.
	 */
	protected TitleScreenMixin(class_2561 title) {
		super(title);
	}

    @Inject(at = @At("TAIL"), method = "method_25426")
    private void onInit(CallbackInfo info) {
        // Called before the four buttons are added, so whatever it removes cannot include them.
        this.method_37067();
        
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 26;
        // Centres a 200-wide column, e.g. width 854 gives 427 - 100 = 327.
        int centerX = this.field_22789 / 2 - buttonWidth / 2;
        // Rows sit at startY + 0, 26, 52 and 78; with height 20 this leaves 6-pixel gaps, ending
        // at centre + 83, inside the panel drawn in onRender.
        int startY = this.field_22790 / 2 - 15;
        
        this.method_37063(createStyledButton(
            "SINGLEPLAYER",
            class_2561.method_43470("SINGLEPLAYER"),
            centerX, startY, buttonWidth, buttonHeight,
            button -> {
                // Every press action null-checks the client field before switching screens.
                if (this.field_22787 != null) {
                    this.field_22787.method_1507(new class_526(this));
                }
            }
        ));
        
        this.method_37063(createStyledButton(
            "MULTIPLAYER",
            class_2561.method_43470("MULTIPLAYER"),
            centerX, startY + spacing, buttonWidth, buttonHeight,
            button -> {
                if (this.field_22787 != null) {
                    this.field_22787.method_1507(new class_500(this));
                }
            }
        ));
        
        this.method_37063(createStyledButton(
            "CRIMSON_CONFIG",
            class_2561.method_43470("CRIMSON CONFIG"),
            centerX, startY + spacing * 2, buttonWidth, buttonHeight,
            button -> {
                if (this.field_22787 != null) {
                    this.field_22787.method_1507(new PvpMenuScreen());
                }
            }
        ));
        
        this.method_37063(createStyledButton(
            "QUIT_GAME",
            class_2561.method_43470("QUIT GAME"),
            centerX, startY + spacing * 3, buttonWidth, buttonHeight,
            button -> {
                if (this.field_22787 != null) {
                    // Schedules the stop; closing here would tear resources down mid-frame.
                    this.field_22787.method_1592();
                }
            }
        ));
    }
    
    private class_4185 createStyledButton(String buttonId, class_2561 message, 
                                          int x, int y, int width, int height, 
                                          class_4185.class_4241 onPress) {
        return new class_4185(x, y, width, height, message, onPress, supplier -> 
            class_2561.method_43469("narration.button", message)) {
            
            @Override
            protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
                // The manual bounds test uses <= on the right and bottom, so one extra pixel
                // column and row also count as hovered.
                boolean hovered = this.method_25367() || 
                    (mouseX >= this.method_46426() && mouseX <= this.method_46426() + this.field_22758 &&
                     mouseY >= this.method_46427() && mouseY <= this.method_46427() + this.field_22759);
                
                float currentFade = hoverFadeMap.getOrDefault(buttonId, 0.0f);
                if (hovered) {
                    // Fade moves 0.15 per delta unit, so 0 to 1 takes about 6.7 units; clamped at
                    // both ends.
                    currentFade = Math.min(1.0f, currentFade + delta * 0.15f);
                } else {
                    currentFade = Math.max(0.0f, currentFade - delta * 0.15f);
                }
                hoverFadeMap.put(buttonId, currentFade);
                
                // Interpolate colors by hover fade
                int bgR = (int)(0x14 + 0x0E * currentFade);
                // At full fade the background is 0x220505, against 0x141414 at zero fade.
                int bgG = (int)(0x14 - 0x0F * currentFade);
                int bgB = (int)(0x14 - 0x0F * currentFade);
                int bgColor = 0xFF000000 | (bgR << 16) | (bgG << 8) | bgB;
                
                // Border goes from 0x990000 to 0xFF0000; text green and blue drop from 0xFF to
                // 0xCC.
                int borderR = (int)(0x99 + 0x66 * currentFade);
                int borderG = 0;
                int borderB = 0;
                int borderColor = 0xFF000000 | (borderR << 16) | (borderG << 8) | borderB;
                
                int textR = 255;
                int textG = (int)(0xFF - 0x33 * currentFade);
                int textB = (int)(0xFF - 0x33 * currentFade);
                int textColor = 0xFF000000 | (textR << 16) | (textG << 8) | textB;
                
                // Filled background
                context.method_25294(this.method_46426(), this.method_46427(), 
                    this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, bgColor);
                
                // Border
                context.method_49601(this.method_46426(), this.method_46427(), 
                    this.field_22758, this.field_22759, borderColor);
                
                // Centered label, white fading to red on hover
                class_310 client = class_310.method_1551();
                // Vertical offset assumes an 8-pixel line, e.g. (20 - 8) / 2 = 6.
                context.method_27534(client.field_1772, this.method_25369(),
                    this.method_46426() + this.field_22758 / 2, 
                    this.method_46427() + (this.field_22759 - 8) / 2, textColor);
            }
        };
    }
    
    /**
     * Runs at HEAD so the backdrop is drawn before the widgets.
     */
    @Inject(at = @At("HEAD"), method = "method_25394", cancellable = true)
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo info) {
        // Black background
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        
        // Red gradient overlay
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0x1A660000, 0x33000000);
        
        // Centered dark panel
        int panelX = this.field_22789 / 2 - 120;
        // Panel spans centre-120..centre+120 and centre-75..centre+110, matching the 240 by 185
        // border.
        int panelY = this.field_22790 / 2 - 75;
        
        // Panel background
        context.method_25294(panelX, panelY, 
            this.field_22789 / 2 + 120, this.field_22790 / 2 + 110, 0xFF0D0D0D);
        
        // Panel border
        context.method_49601(panelX, panelY, 240, 185, 0xFF990000);
        
        // CRIMSON CLIENT text with shadow
        int titleY = this.field_22790 / 2 - 55;
        // Title sits at centre-55, above the first button row at centre-15.
        context.method_25300(this.field_22793, "CRIMSON CLIENT", 
            this.field_22789 / 2, titleY, 0xFFFFFFFF);
        
        // Draws the added buttons over the panel; it must come after the fills or they would cover
        // the buttons.
        super.method_25394(context, mouseX, mouseY, delta);
        // Cancelling skips the target's own render body, so only this drawing appears.
        info.cancel();
    }
}

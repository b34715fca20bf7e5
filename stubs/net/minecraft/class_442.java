// Stand-in for Minecraft's TitleScreen: the vanilla buttons and backdrop that the Crimson mixin replaces.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 4 + 48;
        method_37063(class_4185.method_46430(class_2561.method_43470("Singleplayer"), b -> field_22787.method_1507(new class_526(this))).method_46434(x, y, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Multiplayer"), b -> field_22787.method_1507(new class_500(this))).method_46434(x, y + 24, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Quit Game"), b -> field_22787.method_1592()).method_46434(x, y + 48, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // A flat blue fill stands in for Minecraft's rotating panorama.
        context.method_25294(0, 0, field_22789, field_22790, 0xFF3A6EA5);
        context.method_25300(field_22793, "MINECRAFT", field_22789 / 2, 30, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    // It paints its own backdrop, so the base render's background is left out.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }
}

// Stand-in for Minecraft's SelectWorldScreen: one world, joined with "Play Selected World".
package net.minecraft;

public class class_526 extends class_437 {
    public class_526(class_437 parent) {
        super(class_2561.method_43470("Select World"));
    }

    @Override
    protected void method_25426() {
        // This stub has only this one button; Minecraft's screen also lists the worlds and offers
        // more buttons.
        method_37063(class_4185.method_46430(class_2561.method_43470("Play Selected World"), b -> field_22787.joinWorld())
            .method_46434(field_22789 / 2 - 154, field_22790 - 52, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
    }
}

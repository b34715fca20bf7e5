package net.zalrevio.client.mixin;

/**
 * Placeholder client mixin scaffold.
 */
public class ExampleClientMixin {
}

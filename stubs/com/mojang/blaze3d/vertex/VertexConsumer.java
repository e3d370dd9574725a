/* Stand-in for Minecraft's vertex sink, fed by gui elements when they are drawn. */
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);
}

// Game stand-in: a named model whose vertices are drawn as given.
package net.minecraft.client.resources.model;

import java.util.List;

import org.joml.Vector3f;

import net.minecraft.client.renderer.block.model.ItemTransforms;

public record BakedModel(String name, List<Vector3f> vertices, ItemTransforms transforms) {
    public ItemTransforms getTransforms() { return transforms; }
}

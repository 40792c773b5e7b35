// Game stand-in.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;

public class ItemModelShaper {
    private final Map<Item, BakedModel> models = new HashMap<>();

    public void register(Item item, BakedModel model) { models.put(item, model); }
    /**
     * Unregistered items give null here, whereas the game gives its missing model.
     */
    public BakedModel getItemModel(Item item) { return models.get(item); }
}

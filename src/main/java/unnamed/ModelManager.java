/*
 * Holds the baked models for the current resources and answers lookups by VariantLocation. Each
 * handle call rebakes everything through a new BlockModelBaker. It then replaces the variant map
 * and the missing model, and only then rebuilds the property cache.
 */
package unnamed;

public class ModelManager implements PackListener
{
	private final PropertyRegistry cache;
	private MultiMapLike variants;
	private final UpdateKind registry;
	private ModelSource missingModel;
	
	public ModelManager(UpdateKind registry)
	{
		this.registry = registry;
		cache = new PropertyRegistry(this);
	}
	
	public ModelSource getModel(VariantLocation location)
	{
		// getModel needs handle to have run once: before that, variants and missingModel are both
		// null.
		if (location == null)
		{
			return missingModel;
		}
		else
		{
			ModelSource ibakedmodel = (ModelSource)variants.get(location);
			// Unknown locations fall back to the missing model.
			return ibakedmodel == null ? missingModel : ibakedmodel;
		}
	}
	
	public ModelSource getMissingModel()
	{
		return missingModel;
	}
	
	public PropertyRegistry getModelCache()
	{
		return cache;
	}
	
	public UpdateKind getRegistry()
	{
		return registry;
	}
	
	@Override
	public void handle(ResourceManager resourcePack)
	{
		BlockModelBaker modelbaker = new BlockModelBaker(resourcePack, registry, cache);
		variants = modelbaker.bakeModels();
		missingModel = (ModelSource)variants.get(BlockModelBaker.defaultLocation);
		cache.rebuild();
	}
}

/*
 * Loads block-state variant definitions and model files through a resource manager, follows each
 * model's parent chain, gathers and loads every texture those models reference, and bakes each
 * variant into a registry of ready-built models. bakeModels runs a fixed sequence. loadVariants
 * fills bakeTasks and modelMap, loadParents pulls in and links ancestor models, and loadTextures
 * hands the collected texture set to the texture map. After that, resolveInheritance replaces
 * models whose parent is one of the first three built-in sentinels with flattened copies, and
 * bakeAll turns every task and item name into quads through a face baker. The stages share
 * modelMap, bakeTasks, locationNames, textureSprites and modelCache, so each stage depends on what
 * the earlier ones stored. A missing or unreadable single model is logged as a warning and
 * skipped, but a block-state file that fails to open or parse throws a RuntimeException.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Queues;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.model.BlockPart;
import net.minecraft.network.NettyEncryptionTranslator;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockModelBaker
{
    /**
     * Runs before the second static block below, because static initializers execute in textual
     * order. It fills the inline model table that loadModel reads when a path carries the inline
     * prefix; each key is the path with that prefix stripped, and each value is model text parsed
     * like a file.
     */
    static
    {
        inlineModels = Maps.newHashMap();
        BlockModelBaker.inlineModels.put(NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")));
    }
    
    /**
     * Gathers the set of sprite locations one model needs: the resolved texture of every face of
     * every element, plus one fixed texture key. The Set removes duplicates when several faces
     * share a texture. collectAllTextures merges this result for every model named by a bake task.
     */
    private Set<ResourceLocation2> getTextureLocations(final ModelBlock p_187506_1_)
    {
        final Set<ResourceLocation2> set = Sets.newHashSet();
        for (final ModelElement modelblock$modelelement : p_187506_1_.getElements())
        {
            for (final ModelBlockFace modelblock$modelblockface : modelblock$modelelement.faces.values())
            {
                final ResourceLocation2 resourcelocation1 = new ResourceLocation2(p_187506_1_.resolveTexture(modelblock$modelblockface.texture));
                set.add(resourcelocation1);
            }
        }
        // This extra key is resolved through the model's texture variables like any face texture,
        // so the model gets its entry even when no face uses it.
        set.add(new ResourceLocation2(p_187506_1_.resolveTexture(NettyEncryptionTranslator.e(TextCodec.decode("")))));
        return set;
    }
    
    /**
     * The call order is required. Parents can only be linked once every variant's model is in
     * modelMap, textures can only be gathered from linked models, and baking needs both the loaded
     * sprites and the flattened models. The returned registry is the same instance the constructor
     * created, now filled by bakeAll.
     */
    public MultiMapLike bakeModels()
    {
        this.loadVariants();
        this.loadParents();
        this.loadTextures();
        this.resolveInheritance();
        this.bakeAll();
        return this.bakedRegistry;
    }
    
    /**
     * Builds one baked model from a resolved ModelBlock. The TintProvider is applied to every face
     * and also decides which face key each culled quad is stored under. Sprites are looked up in
     * textureSprites by resolved texture location, so this runs only after loadTextures has filled
     * that map.
     */
    private ModelSource bakeModel(final ModelBlock p_177607_1_, final TintProvider p_177607_2_, final boolean p_177607_3_)
    {
        final AbstractAnimatedTexture textureatlassprite = (AbstractAnimatedTexture)this.textureSprites.get(new ResourceLocation2(p_177607_1_.resolveTexture(NettyEncryptionTranslator.e(StringCodec.decode("")))));
        // The sprite for the fixed texture key read just above is passed to the builder before any
        // quads are added.
        final ModelBuilder models$builder = new ModelBuilder(p_177607_1_).setOverrides(textureatlassprite);
        for (final ModelElement modelblock$modelelement : p_177607_1_.getElements())
        {
            for (final EnumFacing2 enumfacing : modelblock$modelelement.faces.keySet())
            {
                final ModelBlockFace modelblockface = (ModelBlockFace)modelblock$modelelement.faces.get(enumfacing);
                final AbstractAnimatedTexture textureatlassprite2 = (AbstractAnimatedTexture)this.textureSprites.get(new ResourceLocation2(p_177607_1_.resolveTexture(modelblockface.texture)));
                // A face without a cullFace goes into the general quad list. A face with one is
                // filed under the face that the TintProvider returns for that cullFace name, so a
                // rotated variant puts the quad under the face it points at after rotation.
                if (modelblockface.cullFace == null)
                {
                    models$builder.addGeneralQuad(this.bakeFace(modelblock$modelelement, modelblockface, textureatlassprite2, enumfacing, p_177607_2_, p_177607_3_));
                }
                else
                {
                    models$builder.addFaceQuad(p_177607_2_.getFaceByName(modelblockface.cullFace), this.bakeFace(modelblock$modelelement, modelblockface, textureatlassprite2, enumfacing, p_177607_2_, p_177607_3_));
                }
            }
        }
        return models$builder.build();
    }
    
    /**
     * Turns a plain name string into a location that keeps the namespace and puts a fixed prefix
     * in front of the path. registerVariantModels uses it to map each item variant name to its
     * model file.
     */
    private ResourceLocation2 toResourceLocation(final String p_177581_1_)
    {
        final ResourceLocation2 resourcelocation = new ResourceLocation2(p_177581_1_);
        return new ResourceLocation2(resourcelocation.getNamespace(), BlockPart.e(TextCodec.decode("")) + resourcelocation.getPath());
    }
    
    /**
     * Fills bakeTasks and then loads the models those tasks name. The steps run in this order:
     * every variant known to the property registry, one default task, two variants of a fixed
     * block-state file, then loadDependencies over all tasks and finally registerVariantModels for
     * item names. loadDependencies must come after every bakeTasks.put so that no task's model is
     * left unloaded.
     */
    private void loadVariants()
    {
        this.loadAll(this.propertyRegistry.getRegistry().getAllVariants().values());
        // The default task holds exactly one entry: the default location's path used as a model
        // location, with the IDENTITY tint provider, uv lock off and weight 1. Because bakeTasks
        // is a map, this overwrites any entry loadAll stored under the same key.
        this.bakeTasks.put(BlockModelBaker.defaultLocation, new VariantGroup(BlockModelBaker.defaultLocation.getVariant(), Lists.newArrayList(new ModelVariant[] { new ModelVariant(new ResourceLocation2(BlockModelBaker.defaultLocation.getPath()), TintProvider.IDENTITY, false, 1) })));
        final ResourceLocation2 resourcelocation = new ResourceLocation2(BlockPart.e(StringCodec.decode("")));
        // loadModelFile caches by model path, so the two registerVariant calls below share one
        // parsed file.
        final BlockStateFile modelbakedstate = this.loadModelFile(resourcelocation);
        this.registerVariant(modelbakedstate, new VariantLocation(resourcelocation, NettyEncryptionTranslator.e(TextCodec.decode(""))));
        this.registerVariant(modelbakedstate, new VariantLocation(resourcelocation, BlockPart.e(StringCodec.decode(""))));
        this.loadDependencies();
        this.registerVariantModels();
    }
    
    /**
     * Scans modelMap in insertion order and returns the key of the first model whose parent name
     * equals the argument, or null if none does. A scan like this costs time in proportion to the
     * number of loaded models on every call. parentChain is its only caller.
     */
    private ResourceLocation2 findParentName(final ResourceLocation2 parent)
    {
        for (final Map.Entry<ResourceLocation2, ModelBlock> entry : this.modelMap.entrySet())
        {
            final ModelBlock modelblock = entry.getValue();
            // The null check is needed because resolveInheritance can store null when flattening
            // fails.
            if (modelblock != null && parent.equals(modelblock.getParentName()))
            {
                return entry.getKey();
            }
        }
        return null;
    }
    
    /**
     * Delegates to the texture resolver with the texture map. The result can be null, and
     * resolveInheritance checks for that before setting a source path.
     */
    private ModelBlock flatten(final ModelBlock model)
    {
        return this.modelResolver.generate(this.textureMap, model);
    }
    
    /**
     * Collects textures for the item-name models recorded in locationNames, which
     * collectAllTextures does not cover because it only walks bakeTasks. Names whose model failed
     * to load are skipped.
     */
    private Set<ResourceLocation2> collectReferencedTextures()
    {
        final Set<ResourceLocation2> set = Sets.newHashSet();
        for (final ResourceLocation2 resourcelocation : this.locationNames.values())
        {
            final ModelBlock modelblock = (ModelBlock)this.modelMap.get(resourcelocation);
            if (modelblock == null)
            {
                continue;
            }
            set.add(new ResourceLocation2(modelblock.resolveTexture(NettyEncryptionTranslator.e(TextCodec.decode("")))));
            // Models with a generated-family parent take their textures from the fixed key list in
            // TextureResolver rather than from elements. Every resolved key is added, including
            // ones that resolve to the missing location; loadTextures later removes that one.
            if (this.isGenerated(modelblock))
            {
                for (final String s : TextureResolver.textureKeys)
                {
                    final ResourceLocation2 resourcelocation2 = new ResourceLocation2(modelblock.resolveTexture(s));
                    // The two branches check the parent by identity against the shared sentinels.
                    // A key that resolves to the missing location triggers neither call.
                    if (modelblock.getParent() == BlockModelBaker.generatedModel && !UpdateKind.missingLocation.equals(resourcelocation2))
                    {
                        AbstractAnimatedTexture.logMissing(resourcelocation2.toString());
                    }
                    else if (modelblock.getParent() == BlockModelBaker.entityModel && !UpdateKind.missingLocation.equals(resourcelocation2))
                    {
                        AbstractAnimatedTexture.logUnknown(resourcelocation2.toString());
                    }
                    set.add(resourcelocation2);
                }
            }
            else
            {
                // Models under the builtin sentinel are skipped here because their faces are never
                // baked. bakeAll gives them an EmptyModelSource instead.
                if (this.isBuiltin(modelblock))
                {
                    continue;
                }
                for (final ModelElement modelblock$modelelement : modelblock.getElements())
                {
                    for (final ModelBlockFace modelblockface : modelblock$modelelement.faces.values())
                    {
                        final ResourceLocation2 resourcelocation3 = new ResourceLocation2(modelblock.resolveTexture(modelblockface.texture));
                        set.add(resourcelocation3);
                    }
                }
            }
        }
        return set;
    }
    
    /**
     * Gathers textures for every model that a bake task names, then adds the fixed defaultTextures
     * set. A task entry whose model is absent from modelMap is logged with the task location and
     * contributes nothing.
     */
    private Set<ResourceLocation2> collectAllTextures()
    {
        final Set<ResourceLocation2> set = Sets.newHashSet();
        final List<VariantLocation> list = (List<VariantLocation>)Lists.newArrayList(this.bakeTasks.keySet());
        // The keys are copied into a list and sorted with KeyComparator, so tasks are visited in
        // that comparator's order instead of bakeTasks' insertion order. The result is a Set
        // either way, so only the order of the warnings depends on this sort.
        Collections.sort(list, new KeyComparator(this));
        for (final VariantLocation modelbakebase$modellocation : list)
        {
            for (final ModelVariant modelvariant : this.bakeTasks.get(modelbakebase$modellocation).getEntries())
            {
                final ModelBlock modelblock = (ModelBlock)this.modelMap.get(modelvariant.getLocation());
                if (modelblock == null)
                {
                    BlockModelBaker.logger.warn(BlockPart.e(StringCodec.decode("")) + modelbakebase$modellocation);
                }
                else
                {
                    set.addAll(this.getTextureLocations(modelblock));
                }
            }
        }
        set.addAll(BlockModelBaker.defaultTextures);
        return set;
    }
    
    /**
     * Forwards the element's geometry (its from and to corners, its rotation and its shade flag)
     * together with the face, the sprite, the facing, the tint provider and the uv-lock flag to
     * the shared ModelBaker, which builds the single quad.
     */
    private BakedQuad bakeFace(final ModelElement p_177589_1_, final ModelBlockFace p_177589_2_, final AbstractAnimatedTexture p_177589_3_, final EnumFacing2 p_177589_4_, final TintProvider p_177589_5_, final boolean p_177589_6_)
    {
        return this.faceBaker.bakeQuad(p_177589_1_.from, p_177589_1_.to, p_177589_2_, p_177589_3_, p_177589_4_, p_177589_5_, p_177589_1_.rotation, p_177589_6_, p_177589_1_.shade);
    }
    
    /**
     * Unites the task textures with the item-name textures and asks the texture map to load them
     * through a callback built over that set.
     */
    private void loadTextures()
    {
        final Set<ResourceLocation2> set = this.collectAllTextures();
        set.addAll(this.collectReferencedTextures());
        // The missing location is taken out of the set before loading. Its sprite is not loaded
        // from the set; it comes from getMissingSprite on the texture map and is stored two lines
        // below.
        set.remove(UpdateKind.missingLocation);
        final CollectingCallback iregistry = new CollectingCallback(this, set);
        this.textureMap.load(this.resourcePack, iregistry);
        // Within this class this is the only put into textureSprites, and it stores the texture
        // map's missing sprite under a fixed location.
        this.textureSprites.put(new ResourceLocation2(TextCodec.decode("")), this.textureMap.getMissingSprite());
    }
    
    /**
     * Returns the ModelBlock for a location, or throws if the model cannot be found or read. Four
     * fixed paths return the shared static sentinels, not fresh objects, because isGenerated and
     * isBuiltin find those models by reference identity. Any other path is parsed, either from the
     * inline table or from the resource pack.
     */
    private ModelBlock loadModel(final ResourceLocation2 parent) throws IOException
    {
        final String s = parent.getPath();
        if (BlockPart.e(StringCodec.decode("")).equals(s))
        {
            return BlockModelBaker.missingModel;
        }
        if ("".equals(s))
        {
            return BlockModelBaker.generatedModel;
        }
        if ("".equals(s))
        {
            return BlockModelBaker.entityModel;
        }
        if (NettyEncryptionTranslator.e(TextCodec.decode("")).equals(s))
        {
            return BlockModelBaker.builtinModel;
        }
        Reader reader;
        // Inline model definitions come from the static table instead of the resource pack
        if (s.startsWith(BlockPart.e(StringCodec.decode(""))))
        {
            // The stripped remainder is the key into inlineModels. An unknown key throws
            // FileNotFoundException carrying the location, and the callers catch and log that
            // exception.
            final String s2 = s.substring(NettyEncryptionTranslator.e(TextCodec.decode("")).length());
            final String s3 = BlockModelBaker.inlineModels.get(s2);
            if (s3 == null)
            {
                throw new FileNotFoundException(parent.toString());
            }
            reader = new StringReader(s3);
        }
        else
        {
            // toFilePath turns the model location into the file path that the resource manager is
            // asked for. The stream is read as UTF-8.
            final Resource iresource = this.resourcePack.getResource(this.toFilePath(parent));
            reader = new InputStreamReader(iresource.openStream(), Charsets.UTF_8);
        }
        ModelBlock modelblock;
        try
        {
            final ModelBlock modelblock2;
            // Parsing sits inside try so that the reader is closed in the finally block even when
            // parse throws. On success, sourcePath records the location the model was loaded from.
            modelblock = (modelblock2 = ModelBlock.parse(reader));
            modelblock2.sourcePath = parent.toString();
        }
        finally
        {
            reader.close();
        }
        return modelblock;
    }
    
    /**
     * Turns every bake task and every item name into entries of bakedRegistry. For a task, only
     * entries whose model is present and resolved are added to the WeightedBuilder, and i counts
     * them. For example, a task with weights 3 and 1 and both models resolved gives i == 2 and a
     * weighted model from build(). With only one of them resolved, i == 1 and that single model is
     * stored directly.
     */
    private void bakeAll()
    {
        for (final VariantLocation modelbakebase$modellocation : this.bakeTasks.keySet())
        {
            final WeightedBuilder builder = new WeightedBuilder();
            int i = 0;
            for (final ModelVariant modelvariant : this.bakeTasks.get(modelbakebase$modellocation).getEntries())
            {
                final ModelBlock modelblock = (ModelBlock)this.modelMap.get(modelvariant.getLocation());
                if (modelblock != null && modelblock.isResolved())
                {
                    ++i;
                    builder.addModel(this.bakeModel(modelblock, modelvariant.getRotation(), modelvariant.isUvLocked()), modelvariant.getWeight());
                }
                else
                {
                    BlockModelBaker.logger.warn(NettyEncryptionTranslator.e(StringCodec.decode("")) + modelbakebase$modellocation);
                }
            }
            // A task whose entries all failed gets no registry entry at all, only a warning.
            // Lookups for that location in bakedRegistry then find nothing.
            if (i == 0)
            {
                BlockModelBaker.logger.warn(BlockPart.e(TextCodec.decode("")) + modelbakebase$modellocation);
            }
            else if (i == 1)
            {
                this.bakedRegistry.put(modelbakebase$modellocation, builder.getFirstModel());
            }
            else
            {
                this.bakedRegistry.put(modelbakebase$modellocation, builder.build());
            }
        }
        // Item names are baked next, each under a VariantLocation built from the name and a fixed
        // variant string. If one of these keys equals a task key, the put replaces the model
        // stored in the first loop.
        for (final Map.Entry<String, ResourceLocation2> entry : this.locationNames.entrySet())
        {
            final ResourceLocation2 resourcelocation = (ResourceLocation2)entry.getValue();
            final VariantLocation modelbakebase$modellocation2 = new VariantLocation((String)entry.getKey(), NettyEncryptionTranslator.e(StringCodec.decode("")));
            final ModelBlock modelblock2 = (ModelBlock)this.modelMap.get(resourcelocation);
            if (modelblock2 != null && modelblock2.isResolved())
            {
                // A model whose parent is the builtin sentinel gets an EmptyModelSource that
                // carries only its transforms. Any other model is baked with the IDENTITY tint
                // provider and uv lock off.
                if (this.isBuiltin(modelblock2))
                {
                    this.bakedRegistry.put(modelbakebase$modellocation2, new EmptyModelSource(modelblock2.getTransforms()));
                }
                else
                {
                    this.bakedRegistry.put(modelbakebase$modellocation2, this.bakeModel(modelblock2, TintProvider.IDENTITY, false));
                }
            }
            else
            {
                BlockModelBaker.logger.warn(BlockPart.e(TextCodec.decode("")) + resourcelocation);
            }
        }
    }
    
    /**
     * Null-safe reference test against the builtin sentinel, which loadModel returns for one fixed
     * path.
     */
    private boolean isBuiltin(final ModelBlock p_177570_1_)
    {
        return p_177570_1_ != null && p_177570_1_.getParent() == BlockModelBaker.builtinModel;
    }
    
    /**
     * Builds the path of a block-state file by adding a fixed prefix and suffix to the path while
     * keeping the namespace. loadModelFile uses this location both as the cache key and for
     * listResources.
     */
    private ResourceLocation2 toModelPath(final ResourceLocation2 p_177573_1_)
    {
        return new ResourceLocation2(p_177573_1_.getNamespace(), NettyEncryptionTranslator.e(StringCodec.decode("")) + p_177573_1_.getPath() + BlockPart.e(TextCodec.decode("")));
    }
    
    /**
     * Runs after textures are loaded, because flatten reads the texture map. Only item-name models
     * are touched: each model with a generated-family parent is replaced by its flattened form. A
     * null result is stored as it is, and bakeAll later logs that name as unresolved.
     */
    private void resolveInheritance()
    {
        for (final ResourceLocation2 resourcelocation : this.locationNames.values())
        {
            final ModelBlock modelblock = (ModelBlock)this.modelMap.get(resourcelocation);
            if (this.isGenerated(modelblock))
            {
                ModelBlock modelblock2 = this.flatten(modelblock);
                if (modelblock2 != null)
                {
                    modelblock2.sourcePath = resourcelocation.toString();
                }
                this.modelMap.put(resourcelocation, modelblock2);
            }
            else
            {
                // A builtin model is put back unchanged. Every other model is left in the map as
                // already loaded and linked.
                if (!this.isBuiltin(modelblock))
                {
                    continue;
                }
                this.modelMap.put(resourcelocation, modelblock);
            }
        }
        // Calls finish on every sprite in textureSprites whose isDone returns false.
        for (final AbstractAnimatedTexture textureatlassprite : this.textureSprites.values())
        {
            if (!textureatlassprite.isDone())
            {
                textureatlassprite.finish();
            }
        }
    }
    
    /**
     * Registers one bake task per location. The outer try catches a failure to load or parse the
     * block-state file; the inner try catches a failure to find the named variant inside a file
     * that did load. Both cases are logged, and the loop goes on with the next location.
     */
    private void loadAll(final Collection<VariantLocation> p_177578_1_)
    {
        for (final VariantLocation modelbakebase$modellocation : p_177578_1_)
        {
            try
            {
                final BlockStateFile modelbakedstate = this.loadModelFile(modelbakebase$modellocation);
                try
                {
                    this.registerVariant(modelbakedstate, modelbakebase$modellocation);
                }
                catch (Exception exception)
                {
                    BlockModelBaker.logger.warn(BlockPart.e(StringCodec.decode("")) + modelbakebase$modellocation.getVariant() + NettyEncryptionTranslator.e(TextCodec.decode("")) + modelbakebase$modellocation);
                }
            }
            catch (Exception exception2)
            {
                BlockModelBaker.logger.warn(BlockPart.e(StringCodec.decode("")) + modelbakebase$modellocation, (Throwable)exception2);
            }
        }
    }
    
    /**
     * Looks up the location's variant name in the parsed file and stores the resulting group under
     * the full location. A second call with an equal key overwrites the first.
     */
    private void registerVariant(final BlockStateFile p_178172_1_, final VariantLocation p_178172_2_)
    {
        this.bakeTasks.put(p_178172_2_, p_178172_1_.getVariant(p_178172_2_.getVariant()));
    }
    
    /**
     * Breadth-first load of every ancestor that is not in modelMap yet. The seen set starts with
     * every key already loaded, and the queue starts with their parent names. Example: A names B
     * and B names C. Then seen = {A} and the queue is [B]. Popping B loads it and queues C;
     * popping C loads it; C has no parent, so the loop ends.
     */
    private void resolveAllParents()
    {
        final Deque<ResourceLocation2> deque = Queues.newArrayDeque();
        final Set<ResourceLocation2> set = Sets.newHashSet();
        for (final ResourceLocation2 resourcelocation : this.modelMap.keySet())
        {
            set.add(resourcelocation);
            // Assumes that every value already in modelMap is non-null at this stage, which holds
            // when it runs first in loadParents, before resolveInheritance.
            final ResourceLocation2 resourcelocation2 = ((ModelBlock)this.modelMap.get(resourcelocation)).getParentName();
            if (resourcelocation2 == null)
            {
                continue;
            }
            deque.add(resourcelocation2);
        }
        while (!deque.isEmpty())
        {
            final ResourceLocation2 resourcelocation3 = (ResourceLocation2)deque.pop();
            try
            {
                // A name can be queued more than once, for example when two children share a
                // parent. This check makes each model load only once.
                if (this.modelMap.get(resourcelocation3) != null)
                {
                    continue;
                }
                final ModelBlock modelblock = this.loadModel(resourcelocation3);
                this.modelMap.put(resourcelocation3, modelblock);
                final ResourceLocation2 resourcelocation4 = modelblock.getParentName();
                // A parent already seen is not queued again, so a cycle such as A naming B and B
                // naming A stops after B is loaded.
                if (resourcelocation4 != null && !set.contains(resourcelocation4))
                {
                    deque.add(resourcelocation4);
                }
            }
            catch (Exception exception)
            {
                // The warning includes the chain of known models that lead to the failing name,
                // joined by chainJoiner.
                BlockModelBaker.logger.warn(NettyEncryptionTranslator.e(TextCodec.decode("")) + BlockModelBaker.chainJoiner.join(this.parentChain(resourcelocation3)) + BlockPart.e(StringCodec.decode("")) + resourcelocation3 + NettyEncryptionTranslator.e(TextCodec.decode("")), (Throwable)exception);
            }
            // The name is marked as seen even when loading failed, so it is not retried through
            // another child.
            set.add(resourcelocation3);
        }
    }
    
    /**
     * True when the model's direct parent is one of the missing, generated or entity sentinels,
     * compared by reference. A null model gives false, which lets callers pass unchecked map
     * lookups.
     */
    private boolean isGenerated(final ModelBlock p_177582_1_)
    {
        if (p_177582_1_ == null)
        {
            return false;
        }
        final ModelBlock modelblock = p_177582_1_.getParent();
        return modelblock == BlockModelBaker.missingModel || modelblock == BlockModelBaker.generatedModel || modelblock == BlockModelBaker.entityModel;
    }
    
    /**
     * Maps each variant name of each registered block to a model location in locationNames and
     * loads any model not yet present. The mapping is recorded even when the model is already
     * loaded or fails to load, so later stages still see the name.
     */
    private void registerVariantModels()
    {
        this.initVariantNames();
        for (final Object blockObject : Block2.registry)
        {
            final Block2 block = (Block2) blockObject;
            for (final String s : this.variantsFor(block))
            {
                final ResourceLocation2 resourcelocation = this.toResourceLocation(s);
                this.locationNames.put(s, resourcelocation);
                if (this.modelMap.get(resourcelocation) != null)
                {
                    continue;
                }
                try
                {
                    final ModelBlock modelblock = this.loadModel(resourcelocation);
                    this.modelMap.put(resourcelocation, modelblock);
                }
                catch (Exception exception)
                {
                    // The warning names the model location and the block's registry name, and the
                    // exception is attached.
                    BlockModelBaker.logger.warn(NettyEncryptionTranslator.e(StringCodec.decode("")) + resourcelocation + BlockPart.e(TextCodec.decode("")) + Block2.registry.getNameForObject(block) + NettyEncryptionTranslator.e(StringCodec.decode("")), (Throwable)exception);
                }
            }
        }
    }
    
    /**
     * Fills the fixed table of variant names per block or registry entry. variantsFor reads it,
     * and any block missing from it falls back to its registry name. The map compares keys by
     * identity, so an entry is found only through the very object used as its key here.
     */
    private void initVariantNames()
    {
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_01), Lists.newArrayList(new String[] { "", BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_02), Lists.newArrayList(new String[] { "", "", BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_03), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_04), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_05), Lists.newArrayList(new String[] { "", NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_06), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_07), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_08), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_09), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_10), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_11), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_12), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_13), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_14), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_15), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_16), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_17), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_18), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_19), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_20), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_21), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_22), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_23), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_24), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_25), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_26), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_27), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_28), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_29), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_30), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_31), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_1, Lists.newArrayList(new String[] { "", NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_2, Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_3, Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_4, Lists.newArrayList(new String[] { "", BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_5, Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_6, Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_7, Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_8, Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")), NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_32), Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")) }));
        this.variantNames.put(Block2.getItemFromBlock(Blocks2.VARIANT_BLOCK_33), Lists.newArrayList(new String[] { NettyEncryptionTranslator.e(StringCodec.decode("")) }));
        this.variantNames.put(RegistryEntries.VARIANT_ENTRY_9, Lists.newArrayList(new String[] { BlockPart.e(TextCodec.decode("")) }));
    }
    
    /**
     * All ancestors are loaded before any model is linked, so each linkParent call can look up its
     * parent in the complete map. The check step then runs once over the whole linked set.
     */
    private void loadParents()
    {
        this.resolveAllParents();
        for (final ModelBlock modelblock : this.modelMap.values())
        {
            modelblock.linkParent(this.modelMap);
        }
        ModelBlock.verifyModels(this.modelMap);
    }
    
    /**
     * Returns the parsed block-state definition for a location, combining every resource that
     * listResources returns for its file path into one BlockStateFile. Results are cached by that
     * path, so a file shared by many variants is read once. A failed read throws before the put,
     * so nothing is cached for it.
     */
    private BlockStateFile loadModelFile(final ResourceLocation2 location)
    {
        final ResourceLocation2 resourcelocation = this.toModelPath(location);
        BlockStateFile modelbakedstate = this.modelCache.get(resourcelocation);
        if (modelbakedstate == null)
        {
            final List<BlockStateFile> list = Lists.newArrayList();
            try
            {
                for (final Resource iresource : this.resourcePack.listResources(resourcelocation))
                {
                    InputStream stream = null;
                    try
                    {
                        stream = iresource.openStream();
                        list.add(BlockStateFile.parse(new InputStreamReader(stream, Charsets.UTF_8)));
                    }
                    catch (Exception exception)
                    {
                        // Any failure to open or parse one resource aborts the whole load. The
                        // RuntimeException message carries the requested location and that
                        // resource's location and name.
                        throw new RuntimeException(NettyEncryptionTranslator.e(TextCodec.decode("")) + location + BlockPart.e(StringCodec.decode("")) + iresource.getLocation() + NettyEncryptionTranslator.e(TextCodec.decode("")) + iresource.getName() + BlockPart.e(StringCodec.decode("")), exception);
                    }
                    finally
                    {
                        // closeQuietly runs in finally, so the stream is closed whether parsing
                        // succeeded or threw.
                        IOUtils.closeQuietly(stream);
                    }
                }
            }
            catch (IOException ioexception)
            {
                // An IOException from listing the resources is wrapped as well, so callers only
                // ever see unchecked exceptions from this method.
                throw new RuntimeException(NettyEncryptionTranslator.e(TextCodec.decode("")) + resourcelocation.toString(), ioexception);
            }
            // If no resource matched, the list is empty and the cached file holds no parsed
            // definitions.
            modelbakedstate = new BlockStateFile(list);
            this.modelCache.put(resourcelocation, modelbakedstate);
        }
        return modelbakedstate;
    }
    
    /**
     * Uses the variant list from initVariantNames when one exists; otherwise it returns a
     * single-element list holding the block's registry name as a string.
     */
    private List<String> variantsFor(final Block2 block)
    {
        List<String> list = this.variantNames.get(block);
        if (list == null)
        {
            list = Collections.singletonList(((ResourceLocation2)Block2.registry.getNameForObject(block)).toString());
        }
        return list;
    }
    
    /**
     * Builds the list of models that lead down to a location, for log messages. Each step asks
     * findParentName for the first model naming the current one as its parent and puts it in
     * front. Example: if B names C as its parent and A names B, then parentChain(C) yields [A, B,
     * C].
     */
    private List<ResourceLocation2> parentChain(final ResourceLocation2 location)
    {
        final List<ResourceLocation2> list = Lists.newArrayList(new ResourceLocation2[] { location });
        ResourceLocation2 current = location;
        // Each model that names the previous one as its parent goes to the front
        while ((current = this.findParentName(current)) != null)
        {
            list.add(0, current);
        }
        return list;
    }
    
    /**
     * Sets up the per-instance maps. locationNames keeps insertion order so that items are baked
     * in the order they were registered, and variantNames compares its keys by identity.
     */
    public BlockModelBaker(final ResourceManager resourcePack, final UpdateKind textureMap, final PropertyRegistry propertyRegistry)
    {
        this.bakedRegistry = new SimpleRegistry();
        this.locationNames = Maps.newLinkedHashMap();
        this.modelCache = Maps.newHashMap();
        this.variantNames = Maps.newIdentityHashMap();
        this.resourcePack = resourcePack;
        this.textureMap = textureMap;
        this.propertyRegistry = propertyRegistry;
    }
    
    /**
     * Loads the model named by every entry of every bake task unless modelMap already holds it. A
     * failure is logged with the model and the task location and leaves no entry, so
     * collectAllTextures and bakeAll later warn about that task.
     */
    private void loadDependencies()
    {
        for (final VariantLocation modelbakebase$modellocation : this.bakeTasks.keySet())
        {
            for (final ModelVariant modelvariant : this.bakeTasks.get(modelbakebase$modellocation).getEntries())
            {
                final ResourceLocation2 resourcelocation = modelvariant.getLocation();
                if (this.modelMap.get(resourcelocation) != null)
                {
                    continue;
                }
                try
                {
                    final ModelBlock modelblock = this.loadModel(resourcelocation);
                    this.modelMap.put(resourcelocation, modelblock);
                }
                catch (Exception exception)
                {
                    BlockModelBaker.logger.warn(BlockPart.e(StringCodec.decode("")) + resourcelocation + NettyEncryptionTranslator.e(TextCodec.decode("")) + modelbakebase$modellocation + BlockPart.e(StringCodec.decode("")), (Throwable)exception);
                }
            }
        }
    }
    
    /**
     * Builds the path of a model file by adding a fixed prefix and suffix to the path while
     * keeping the namespace. Only loadModel's resource-pack branch uses it.
     */
    private ResourceLocation2 toFilePath(final ResourceLocation2 p_177577_1_)
    {
        return new ResourceLocation2(p_177577_1_.getNamespace(), BlockPart.e(TextCodec.decode("")) + p_177577_1_.getPath() + NettyEncryptionTranslator.e(StringCodec.decode("")));
    }
    
    static {
        // Creates the four sentinel models that loadModel returns by reference and that
        // isGenerated and isBuiltin compare against, and gives each a fixed sourcePath.
        defaultLocation = new VariantLocation(NettyEncryptionTranslator.e(StringCodec.decode("")), BlockPart.e(TextCodec.decode("")));
        chainJoiner = Joiner.on(NettyEncryptionTranslator.e(StringCodec.decode("")));
        missingModel = ModelBlock.create(BlockPart.e(TextCodec.decode("")));
        generatedModel = ModelBlock.create(NettyEncryptionTranslator.e(StringCodec.decode("")));
        entityModel = ModelBlock.create(BlockPart.e(TextCodec.decode("")));
        builtinModel = ModelBlock.create(NettyEncryptionTranslator.e(StringCodec.decode("")));
        logger = LogManager.getLogger();
        BlockModelBaker.missingModel.sourcePath = "";
        BlockModelBaker.generatedModel.sourcePath = "";
        BlockModelBaker.entityModel.sourcePath = "";
        BlockModelBaker.builtinModel.sourcePath = "";
    }
    
    /**
     * A single ModelBaker shared by every bakeFace call.
     */
    private final ModelBaker faceBaker = new ModelBaker();
    private final TextureResolver modelResolver = new TextureResolver();
    protected static final VariantLocation defaultLocation;
    /**
     * Maps a resolved texture location to its sprite, and bakeModel reads it. The field has
     * package visibility rather than private.
     */
    final Map<ResourceLocation2, AbstractAnimatedTexture> textureSprites = Maps.newHashMap();
    /**
     * Every loaded model, keyed by model location, in insertion order. After resolveInheritance a
     * value can be null, so lookups in later stages check for null.
     */
    private final Map<ResourceLocation2, ModelBlock> modelMap = Maps.newLinkedHashMap();
    /**
     * Every variant location to be baked, mapped to its weighted group of model variants;
     * insertion order sets the order of the first loop in bakeAll.
     */
    private final Map<VariantLocation, VariantGroup> bakeTasks = Maps.newLinkedHashMap();
    /**
     * Filled by bakeAll and returned by bakeModels.
     */
    private SimpleRegistry bakedRegistry;
    /**
     * Item variant name to model location, filled by registerVariantModels and read by the
     * texture, inheritance and baking stages.
     */
    private Map<String, ResourceLocation2> locationNames;
    /**
     * Parsed block-state files keyed by their file path from toModelPath.
     */
    private final Map<ResourceLocation2, BlockStateFile> modelCache;
    private static final Map<String, String> inlineModels;
    private static final Logger logger;
    private Map<Block2, List<String>> variantNames;
    private final ResourceManager resourcePack;
    private final UpdateKind textureMap;
    private final PropertyRegistry propertyRegistry;
    /**
     * Fixed texture locations that collectAllTextures always adds, whether or not any model refers
     * to them.
     */
    private static final Set<ResourceLocation2> defaultTextures = Sets.newHashSet(new ResourceLocation2[] {
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))),
            new ResourceLocation2(NettyEncryptionTranslator.e(StringCodec.decode(""))),
            new ResourceLocation2(BlockPart.e(TextCodec.decode(""))) });
    /**
     * Joins the parent chain that parentChain builds into the text of resolveAllParents' warning.
     */
    private static final Joiner chainJoiner;
    /**
     * The four sentinels below are each a single shared instance, because identity comparisons
     * rely on that.
     */
    private static final ModelBlock missingModel;
    private static final ModelBlock generatedModel;
    private static final ModelBlock entityModel;
    private static final ModelBlock builtinModel;
}

package unnamed;

class AdapterBinding {
   final GsonRegistry registry;
   final MetadataSource adapter;
   final Class type;

   AdapterBinding(GsonRegistry registry, MetadataSource adapter, Class meta) {
      this.registry = registry;
      this.adapter = adapter;
      this.type = meta;
   }
}

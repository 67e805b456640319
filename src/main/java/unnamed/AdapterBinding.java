/*
 * Groups a metadata serializer, a metadata source and a class into one record with package access.
 */
package unnamed;

class AdapterBinding {
   final MetadataSerializer registry;
   final MetadataSource adapter;
   final Class type;

   AdapterBinding(MetadataSerializer registry, MetadataSource adapter, Class meta) {
      this.registry = registry;
      this.adapter = adapter;
      this.type = meta;
   }
}

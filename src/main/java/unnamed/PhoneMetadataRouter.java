/*
 * Stores phone metadata in one of two caches, one keyed by code and one by region. save asks the
 * region cache's key extractor for the metadata's region and lets RegionCodeChecker pick the
 * cache, while the getters read each cache directly.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

/**
 * Routes phone metadata to one of two caches depending on the region key of the metadata.
 */
public final class PhoneMetadataRouter implements PhoneMetadataStore {

    public final PhoneMetadataCache mainStore;
    public final PhoneMetadataCache altStore;

    public PhoneMetadataRouter() {
        this.mainStore = PhoneMetadataCache.createByCode();
        this.altStore = PhoneMetadataCache.createByRegion();
    }

    @Override
    public void save(Phonemetadata$PhoneMetadata metadata) {
        // The key always comes from the region cache's extractor, even for metadata that ends up
        // in the code cache.
        String region = (String) altStore.keyExtractor().keyOf(metadata);
        if (RegionCodeChecker.matches(region)) {
            altStore.put(metadata);
        } else {
            mainStore.put(metadata);
        }
    }

    public Phonemetadata$PhoneMetadata getById(int id) {
        return mainStore.get(id);
    }

    public Phonemetadata$PhoneMetadata getByRegion(String region) {
        return altStore.get(region);
    }
}

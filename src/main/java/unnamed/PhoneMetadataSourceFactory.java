/*
 * Creates a phone metadata store for a given region string.
 */
package unnamed;

public interface PhoneMetadataSourceFactory {

    PhoneMetadataStore createSource(String region);
}

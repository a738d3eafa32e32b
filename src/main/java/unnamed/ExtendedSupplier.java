/*
 * Is a marker interface: a BaseSupplier subtype that adds no members of its own.
 */
package unnamed;

public interface ExtendedSupplier extends BaseSupplier {
}

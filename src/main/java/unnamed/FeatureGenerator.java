/*
 * Contract for appending offers to a list from a supplied random source; addOffers just forwards
 * to generate.
 */
package unnamed;

import java.util.Random;

interface FeatureGenerator
{
    void generate(MerchantOfferList offers, Random random);

    default void addOffers(MerchantOfferList offers, Random random) { this.generate(offers, random); }
}

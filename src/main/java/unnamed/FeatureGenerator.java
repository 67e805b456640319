package unnamed;

import java.util.Random;

interface FeatureGenerator
{
    void generate(MerchantOfferList offers, Random random);
}

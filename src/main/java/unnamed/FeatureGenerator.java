package unnamed;

import java.util.Random;

interface FeatureGenerator
{
    void generate(OfferList offers, Random random);
}

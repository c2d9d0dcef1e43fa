// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): creates one Holder per
// banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

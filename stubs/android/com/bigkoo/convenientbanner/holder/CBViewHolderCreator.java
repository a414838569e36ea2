// A small replacement of bigkoo ConvenientBanner 2.0 for this app: gives a new Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

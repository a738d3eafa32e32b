/*
 * Presents a NativeAdResponse assembled from two objects. Content getters such as advertiser,
 * body, images, media, price, rating, store, video controller and image forward to source. The
 * icon, impression recording, validity checks, click reporting and destruction go to clickHandler,
 * and the adapter name is the one given at construction. Nothing is cached, so each call reflects
 * the current state of those objects.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class DelegatingAdResponse extends NativeAdResponse {
    public final AdClickHandler clickHandler;
    public final String adapterName;
    public final AdSource source;

    public DelegatingAdResponse(final String adapterName, final AdClickHandler clickHandler, final AdSource source) {
        this.adapterName = adapterName;
        this.clickHandler = clickHandler;
        this.source = source;
    }

    @Override
    public final String getAdvertiser() {
        return this.source.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return this.source.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.source.getCallToAction();
    }

    @Override
    public final Bundle getExtras() {
        return this.source.getExtras();
    }

    /**
     * The icon handle wraps the click handler itself, not an image taken from source.
     */
    @Override
    public final ObjectHandle getIcon() {
        return ObjectHandles.wrap(this.clickHandler);
    }

    @Override
    public final List getImages() {
        return this.source.getImages();
    }

    @Override
    public final AdMediaContent getMediaContent() {
        return this.source.getMediaContent();
    }

    @Override
    public final ObjectHandle getMediaView() {
        return this.source.getMediaView();
    }

    @Override
    public final String getPrice() {
        return this.source.getPrice();
    }

    @Override
    public final double getStarRating() {
        return this.source.getStarRating();
    }

    @Override
    public final String getStore() {
        return this.source.getStore();
    }

    @Override
    public final AdVideoController getVideoController() {
        return this.source.getVideoController();
    }

    /**
     * Impressions, clicks, validity and teardown all go to clickHandler rather than source, so
     * destroy here never reaches source.
     */
    @Override
    public final void recordImpression(final Bundle extras) {
        this.clickHandler.recordImpression(extras);
    }

    @Override
    public final void destroy() {
        this.clickHandler.destroy();
    }

    @Override
    public final String getAdapterName() {
        return this.adapterName;
    }

    @Override
    public final AdImage getImage() {
        return this.source.getImage();
    }

    @Override
    public final boolean isValid(final Bundle extras) {
        return this.clickHandler.isValid(extras);
    }

    @Override
    public final void reportClick(final Bundle extras) {
        this.clickHandler.reportClick(extras);
    }
}

package app.chat.adapter;

/**
 * One-off setup run after the carousel's data changes, once it has a laid-out child.
 */
public final class CarouselLayoutRunnable implements Runnable {
    public final CarouselObserver owner;


    @Override
    public final void run() {
        // nothing to centre while the carousel has no child
        if (owner.carousel.getChildCount() == 0) return;
        // side padding that centres the first child
        int width = (owner.carousel.getWidth() / 2) - (owner.carousel.getChildAt(0).getWidth() / 2);
        // Equal side padding for the first child, e.g. carousel width 1080 and child width 300
        // give 540 - 150 = 390.
        owner.carousel.setPadding(width, 0, width, 0);
        owner.carousel.scrollToPosition(0);
        // one scroll listener at a time: this runs again on every data change
        owner.carousel.clearOnScrollListeners();
        owner.carousel.addOnScrollListener(new CarouselScrollListener(this));
    }

    public CarouselLayoutRunnable(CarouselObserver carouselObserver) {

        this.owner = carouselObserver;
    }
}

/*
 * Stand-in for androidx.renderscript: the shape of an allocation.
 */
package androidx.renderscript;

public class Type {
    final Element element;
    final int x;
    final int y;

    private Type(Element element, int x, int y) {
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public static class Builder {
        private final Element element;
        private int x = 1;
        private int y = 1;

        public Builder(RenderScript rs, Element element) {
            this.element = element;
        }

        /**
         * Takes any value here, while RenderScript's Type.Builder.setX throws for values below 1.
         */
        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Type create() {
            return new Type(element, x, y);
        }
    }
}

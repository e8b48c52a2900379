package com.callenix.library.image;

/**
 * Adds shared options to every image request of an ImageLoader; T is the loader's request type.
 */
public interface IRequestBuilder<T> {
    T applyBuilder(T builder);
}

package com.zalrora;

/** Creates the layout algorithms of a tree map. */
public interface AlgorithmFactory {
}

// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.pattern.Pron: a pronunciation given for a reference word (the app only makes empty arrays of it).
package com.chivox.cube.pattern;

public class Pron {
}

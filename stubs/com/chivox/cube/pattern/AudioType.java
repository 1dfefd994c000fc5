// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.pattern.AudioType: audio type sent for evaluation.
package com.chivox.cube.pattern;

public enum AudioType {
    wav
}

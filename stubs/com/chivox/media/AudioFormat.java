// Stand-in for the Chivox speech evaluation SDK's com.chivox.media.AudioFormat: format of recordings.
package com.chivox.media;

public enum AudioFormat {
    wav
}

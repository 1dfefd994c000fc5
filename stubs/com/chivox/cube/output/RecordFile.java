// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.output.RecordFile: the audio file of one recording.
package com.chivox.cube.output;

import java.io.File;

public class RecordFile {
    private final File recordFile;

    public RecordFile(File recordFile) {
        this.recordFile = recordFile;
    }

    public File getRecordFile() {
        return recordFile;
    }
}

// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LFReturnResult): what one check produced.
package com.linkface.liveness.util;

import com.linkface.liveness.LFLivenessSDK;

public class LFReturnResult {
    private LFLivenessSDK.LFLivenessImageResult[] imageResults;
    private String videoResultPath;

    public void setImageResults(LFLivenessSDK.LFLivenessImageResult[] imageResults) {
        this.imageResults = imageResults;
    }

    public LFLivenessSDK.LFLivenessImageResult[] getImageResults() {
        return imageResults;
    }

    public void setVideoResultPath(String videoResultPath) {
        this.videoResultPath = videoResultPath;
    }
}

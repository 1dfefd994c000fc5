// Stand-in for the Chivox speech evaluation SDK's com.chivox.core.CoreType: the kinds of evaluation.
package com.chivox.core;

public enum CoreType {
    en_word_score,
    en_sent_score,
    en_pred_score,
    en_word_pron,
    en_asr_rec,
    en_prtl_exam,
    en_sent_recscore,
    cn_sent_score
}

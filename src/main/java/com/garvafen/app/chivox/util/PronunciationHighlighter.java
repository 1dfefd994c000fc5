/*
 * Turns a scoring-result JSON into colored text for one word. The formatted "lab" labels of the
 * first word become the text, and each phoneme in "phn" except "#" gets a black span if is_err is
 * 0 and a red span otherwise. Span offsets come from summing the formatted phoneme lengths, so
 * they line up only when formatting the phonemes reproduces the word text in order. setErrorColor
 * reads the static wordText, so it relies on wordText having been set earlier in the same call.
 */
package com.garvafen.app.chivox.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.garvafen.basemoudle.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PronunciationHighlighter {
    protected static PhonemeFormatter formatter=new PhonemeFormatter();
    private static String wordText;
    public static SpannableStringBuilder buildHighlightedWord(JSONObject j){
        StringBuilder sb=new StringBuilder("");

        SpannableStringBuilder ssb=new SpannableStringBuilder(sb.toString());
        try {
            LogUtils.log("testchivox33");
            JSONArray wordJarray=j.getJSONArray("word");
            JSONObject jsonObject1=wordJarray.getJSONObject(0);
            JSONArray jsonArray = jsonObject1.getJSONArray("phn");
            String[] labStr = jsonObject1.getString("lab").split(" ");
            wordText="";
            // The labels are split on single spaces and joined with no separator.
            for (int i=0;i<labStr.length;i++){
                wordText+=formatter.format(labStr[i]);
            }
            ssb=new SpannableStringBuilder(wordText);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jobj=jsonArray.getJSONObject(i);

                String content=jobj.getString("lab");
                if(!content.equals("#")){

                    int isError=jobj.getInt("is_err");
                    int lastIndex=sb.length();
                    sb.append(formatter.format(jobj.getString("lab")));
                    LogUtils.log("testchivox33"+sb.toString()+"__"+formatter.format(jobj.getString("lab"))+"---"+ jobj.getString("lab"));
                    setErrorColor(ssb,lastIndex,sb.length(),isError);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return ssb;
    }
    private static void setErrorColor(SpannableStringBuilder ssb, int start, int end, int isError) {
        // Each span reaches one character past the phoneme and is clamped to the text length. For
        // example, a phoneme covering 0..2 in a 5-character word colors 0..3, and one ending at 5
        // stays at 5.
        int endtem=end+1;

        if (endtem>wordText.length())
            endtem=wordText.length();
        if(isError==0)
            ssb.setSpan(new ForegroundColorSpan(Color.BLACK), start,endtem, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            ssb.setSpan(new ForegroundColorSpan(Color.RED), start,endtem, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

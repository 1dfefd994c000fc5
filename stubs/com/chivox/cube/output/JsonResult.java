// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.output.JsonResult: the evaluation result as JSON text.
package com.chivox.cube.output;

public class JsonResult {
    private final String jsonText;

    public JsonResult(String jsonText) {
        this.jsonText = jsonText;
    }

    public String getJsonText() {
        return jsonText;
    }

    /** The kind of JSON held: always an evaluation result here. */
    public String getJsonType() {
        return "result";
    }

    @Override
    public String toString() {
        return jsonText;
    }
}

// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.util.constant.ErrorCode: the error details handed to error callbacks.
package com.chivox.cube.util.constant;

public class ErrorCode {

    public static class ErrorMsg {
        private final int errorId;
        private final String reason;
        private final String description;
        private final String suggest;

        public ErrorMsg(int errorId, String reason, String description, String suggest) {
            this.errorId = errorId;
            this.reason = reason;
            this.description = description;
            this.suggest = suggest;
        }

        public int getErrorId() {
            return errorId;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getSuggest() {
            return suggest;
        }

        @Override
        public String toString() {
            return "ErrorMsg{errorId=" + errorId + ", reason=" + reason + ", description=" + description + ", suggest=" + suggest + "}";
        }
    }
}

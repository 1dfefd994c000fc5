/*
 * Maps numeric error codes from the scoring engine and its SDK to Chinese user-facing text. It
 * offers two views: a detailed message naming the cause, and a short message suited to end users.
 * Both methods keep no state and are instance methods, so callers need an ErrorMessages object
 * even though any instance gives identical results. Each method presets a fallback string,
 * overwrites it in most cases, and returns whatever remains after the switch.
 */
package com.garvafen.app.chivox.util;

public class ErrorMessages {
    public String getErrorMessage(int error){

        // This preset ("server error, please retry") survives only for the four codes that break
        // without assigning, 40091, 40094, 40096 and 40097. Every unlisted code is sent to the
        // default branch instead.
        String message = "服务端错误，请重试";
        switch (error) {
            // 5501 is the only code here outside the 4xxxx to 7xxxx ranges, and it reports a cloud
            // scoring failure.
            case 5501:
                message = "语音云评分失败";
                break;
            case 40001:
                message = "初始化引擎或发起评测请求时未添加必要的参数信息";
                break;
            case 40002:
                message = "没有将内核需要的必要参数request项传给服务端";
                break;
            case 40030:
                message = "参数错误";
                break;
            case 40031:
                message = "未检测到音频数据";
                break;
            case 40032:
                message = "userId 为空";
                break;
            case 40035:
                message = "音频格式错误";
                break;
            case 40050:
                message = "RPC 调用时 requestId 长度不是 32 个字符";
                break;
            case 40051:
                message = "调用 RPC 方法名称不存在，方法名称为空，或者不是 SPEECH_CALC,SPEECH_SYN";
                break;
            case 40052:
                message = "RPC 调用传递的进行评分的参数为空，或者参数长度大于 100KB，或者格式非法";
                break;
            case 40053:
                message = "RPC 调用方法的参数错误，参数为空，或者参数长度小于 3";
                break;
            case 40081:
                message = "未通过身份验证或者 session 超时";
                break;
            case 40082:
                message = "没有权限访问相应的 API";
                break;
            case 40086:
                message = "必需的内核参数错误";
                break;
            // These four codes share the preset server-error text. For example,
            // getErrorMessage(40094) returns "服务端错误，请重试" unchanged.
            case 40091:
            case 40094:
            case 40096:
            case 40097:
                break;
            case 40092:
                message = "评分失败";
                break;
            case 40093:
                message = "计算超时，请重试";
                break;
            case 40095:
                message = "语音数据异常，请重试";
                break;
            case 40400:
                message = "未配置相应的内核资源";
                break;
            case 41001:
                message = "sdk和服务端的加密不兼容，或者sdk确实未发送json";
                break;
            case 41002:
                message = "没有必需的cmd项";
                break;
            case 41003:
                message = "没有必需的param项";
                break;
            case 41007:
                message = "没有将音频格式告知服务端";
                break;
            case 41008:
                message = "传输的音频格式不支持";
                break;
            case 41009:
                message = "音频信息中的sampleRate不存在";
                break;
            case 41010:
                message = "音频信息中的channel不存在或不支持（只支持1）";
                break;
            case 41011:
                message = "音频信息中的sampleBytes不存在或不支持（只支持1和2）";
                break;
            case 41012:
                message = "参数中没有audio信息";
                break;
            case 41014:
                message = "request中的信息不合法";
                break;
            case 41030:
                // The text lists the possible auth causes verbatim, such as coreType, enc,
                // concurrency or count limits, and an expired timestamp, so the user sees which
                // check may have failed.
                message = "auth验证未通过，看相关授权是否合法或过期(invalid coreType;invalid enc;record concurrency is full;record number is full;timestamp expired)";
                break;
            case 41031:
                message = "auth服务器返回出错";
                break;
            case 41032:
                message = "sdk未按照流程发送auth信息";
                break;
            case 42003:
                message = "未按正常流程调用sdk";
                break;
            case 51000:
                message = "传文本参数给内核时，内核返回出错";
                break;
            case 51001:
                message = "录音失败，请重试";
                break;
            case 51002:
                message = "在最后内核生成结果时出错";
                break;
            case 52000:
                message = "由于请求过多导致集群进程数超限制";
                break;
            case 53000:
                message = "由于内核代码问题或sdk传参问题导致内核进程崩溃";
                break;
            case 55200:
                message = "由于服务端的配置异常导致内核跳转异常";
                break;
            case 55201:
                message = "未知原因引起的内核跳转流水线混乱";
                break;
            case 55202:
                message = "可能客户端直接请求虚拟内核，或者配置中将虚拟内核加入了中间跳转步骤中";
                break;
            // Codes 60001 to 60022 describe client-side SDK conditions such as parameters,
            // storage, network and timeouts, as opposed to the server-side 4xxxx and 5xxxx codes
            // above.
            case 60001:
                message = "开始评测请求时传入的param参数非json格式";
                break;
            case 60002:
                message = "使用本地服务，开始评测请求时传入的param中无request参数";
                break;
            case 60003:
                message = " 使用云服务，无audioType(音频格式)参数";
                break;
            case 60004:
                message = " 使用云服务，采样率(sampleRate)设置错误";
                break;
            case 60005:
                message = "使用云服务，声道数(channel)设置错误";
                break;
            case 60006:
                message = "使用云服务，采样字节数(sampleBytes)设置错误";
                break;
            case 60007:
                message = "外部存储不可用";
                break;
            case 60008:
                message = "存储空间不足，请清理后重试";
                break;
            case 60009:
                message = "请检查网络后重试";
                break;
            case 60010:
                message = "网络异常，请检查网络";
                break;
            case 60011:
                message = " SDK接口调用序错误";
                break;
            case 60012:
                message = "使用本地服务，但代码中没有指定本地调用的相关参数";
                break;
            case 60013:
                message = "使用云服务，但代码中没有指定云服务的相关参数";
                break;
            case 60014:
                message = "使用云服务，服务响应超时(即在stop后指定时间内无结果返回)";
                break;
            case 60015:
                message = "授权认证失败（具体error排查）";
                break;
            case 60022:
                message = "心跳包检测超时";
                break;
            case 61001:
                message = "引擎尚未初始化";
                break;
            case 61002:
                message = "引擎正在初始化，不可调用";
                break;
            case 61003:
                message = "引擎初始化失败";
                break;
            case 61004:
                message = "引擎已初始化，不需要重新初始化/始化时缺少必要参数";
                break;
            case 61006:
                message = "当前机型不支持或您禁用了录音权限，请重试";
                break;
            case 61010:
                message = "获取序列号失败";
                break;
            case 61011:
                message = "录音时缺少必要参数";
                break;
            case 61012:
                message = "录音失败，需其他信息";
                break;
            case 61013:
                message = "传入的录音自定义存放目录非法或不可用";
                break;
            case 70001:
                message = "该版本SDK被禁止使用或者有限支持";
                break;
            // Unknown codes yield an empty string rather than the preset fallback. For example,
            // getErrorMessage(12345) returns "", so callers should check for empty text before
            // displaying it.
            default:
                message = "";
                break;
        }
        return message;
    }


    /**
     * Gives a shorter, user-oriented message. Several detailed codes collapse into one phrase, and
     * unknown codes get a generic retry prompt instead of an empty string.
     */
    public String getShortErrorMessage(int error){

        // This preset ("parameter error") is kept only for 40030 and 40053, which break without
        // assigning. Every other path sets its own text.
        String message = "参数错误";
        switch (error) {
            // -1 is accepted only by this method and reads as "data abnormal". getErrorMessage(-1)
            // falls to its default and returns "".
            case -1:
                message = "数据异常";
                break;
            // For example, getShortErrorMessage(40053) returns "参数错误", while
            // getErrorMessage(40053) returns the longer RPC argument explanation.
            case 40030:
            case 40053:
                break;
            case 40031:
                message = "未检测到音频数据";
                break;
            case 40032:
                message = "userId为空";
                break;
            case 40035:
                message = "音频格式错误";
                break;
            case 40050:
                message = "requestId 错误";
                break;
            case 40051:
                message = "调用 RPC 方法错误";
                break;
            case 40052:
                message = "进行评分的参数错误";
                break;
            // The session or auth failure 40081 and the kernel or cluster failures from 51002 to
            // 55202 all read as "scoring failed, please retry". The user gets one retry prompt,
            // and the detailed cause is available through getErrorMessage.
            case 40081:
            case 51002:
            case 52000:
            case 53000:
            case 55200:
            case 55201:
            case 55202:
                message = "评分失败，请重试";
                break;
            case 40082:
                message = "没有权限访问相应的 API";
                break;
            case 40086:
                message = "必需的内核参数错误";
                break;
            // Unlike the preset-based handling in getErrorMessage, these four codes assign the
            // server-error text explicitly here, because this method's preset is "parameter
            // error".
            case 40091:
            case 40094:
            case 40096:
            case 40097:
                message = "服务端错误，请重试";
                break;
            case 40092:
                message = "评分失败";
                break;
            case 40093:
                message = "计算超时，请重试";
                break;
            case 40095:
                message = "语音数据异常，请重试";
                break;
            case 51001:
                message = "录音失败，请重试";
                break;
            case 60007:
                message = "外部存储不可用";
                break;
            case 60008:
                message = "存储空间不足，请清理后重试";
                break;
            case 60009:
                message = "请检查网络后重试";
                break;
            case 60010:
                message = "网络异常，请检查网络";
                break;
            // The short text for the response timeout points the user to their network rather than
            // describing the SDK's stop-to-result wait.
            case 60014:
                message = "请求超时，请检查您的网络";
                break;
            case 61006:
                message = "当前机型不支持或您禁用了录音权限，请重试";
                break;
            // 70001 asks the user to upgrade, whereas the detailed text says this SDK version is
            // banned or has limited support.
            case 70001:
                message = "评分失败，请升级";
                break;
            // For example, getShortErrorMessage(12345) returns "未知错误，请重试" ("unknown error, please
            // retry"), so this method never returns an empty string.
            default:
                message = "未知错误，请重试";
                break;
        }
        return message;
    }

}

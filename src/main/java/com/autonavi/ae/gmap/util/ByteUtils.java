/*
 * Converts between primitive values and byte arrays at a caller-given offset, mostly in
 * little-endian order, with big-endian readers for int and short. The writers build a
 * little-endian array with intToBytes or shortToBytes and copy it in, so writeInt pairs with
 * readIntLe. encodeString emits a one-byte length and then UTF-8 bytes, and decodeString takes an
 * explicit length, so the caller must read that prefix itself. No method checks bounds; a bad
 * offset or length throws an index exception.
 */
package com.autonavi.ae.gmap.util;

import java.io.ByteArrayOutputStream;

public class ByteUtils {
	public static double readDouble(final byte[] bytes, final int offset) {
		long b = 0;
		for (int i = 0; i < 8; i++) {
			// Byte i lands at bit 8*i, so bytes 00 00 00 00 00 00 F0 3F give 0x3FF0000000000000,
			// which is 1.0. Masking with a long 0xff stops a byte such as 0xF0 from sign-extending
			// into the higher bits.
			b = b + ((long) (bytes[i + offset] & (long) 0xff) << 8 * i);
		}
		return Double.longBitsToDouble(b);
	}

	public static int readIntLe(final byte[] bytes, final int offset) {
		// Little-endian: bytes 01 02 03 04 give 0x04030201. Without the 0xff mask a byte 0xFF
		// would widen to -1 and corrupt the sum.
		return ((bytes[offset + 3] & 0xff) << 24)
				+ ((bytes[offset + 2] & 0xff) << 16)
				+ ((bytes[offset + 1] & 0xff) << 8)
				+ ((bytes[offset + 0] & 0xff) << 0);
	}

	public static int readIntBe(final byte[] bytes, final int offset) {
		// Big-endian: the same bytes 01 02 03 04 give 0x01020304.
		return ((bytes[offset + 0] & 0xff) << 24)
				+ ((bytes[offset + 1] & 0xff) << 16)
				+ ((bytes[offset + 2] & 0xff) << 8)
				+ ((bytes[offset + 3] & 0xff) << 0);
	}

	public static long readLong(final byte[] bytes, final int offset) {
		// Each byte is cast to long before shifting because an int shift by 56 would only shift by
		// 56 mod 32.
		return ((long) (bytes[offset + 7] & 0xff) << 56)
				+ ((long) (bytes[offset + 6] & 0xff) << 48)
				+ ((long) (bytes[offset + 5] & 0xff) << 40)
				+ ((long) (bytes[offset + 4] & 0xff) << 32)
				+ ((long) (bytes[offset + 3] & 0xff) << 24)
				+ ((long) (bytes[offset + 2] & 0xff) << 16)
				+ ((long) (bytes[offset + 1] & 0xff) << 8)
				+ ((long) (bytes[offset + 0] & 0xff) << 0);
	}

	public static short readShortLe(final byte[] bytes, final int offset) {
		// The cast keeps the sign, so bytes FF FF give -1.
		return (short) (((bytes[offset + 1] & 0xff) << 8) + ((bytes[offset + 0] & 0xff) << 0));
	}

	public static short readShortBe(final byte[] bytes, final int offset) {
		return (short) (((bytes[offset + 0] & 0xff) << 8) + ((bytes[offset + 1] & 0xff) << 0));
	}

	public static int readUnsignedShortLe(final byte[] bytes, final int offset) {
		// The same bytes FF FF give 65535 here, because no cast to short happens.
		return ((bytes[offset + 1] & 0xff) << 8) + ((bytes[offset + 0] & 0xff) << 0);
	}

	public static void writeInt(final byte[] bytes, final int offset, final int value) {
		byte[] b = intToBytes(value);
		// Writes low byte first, matching readIntLe.
		System.arraycopy(b, 0, bytes, offset, 4);
	}

	public static void writeShort(final byte[] bytes, final int offset, final short value) {
		byte[] b = shortToBytes(value);
		System.arraycopy(b, 0, bytes, offset, 2);
	}

	public static void copyBytes(final byte[] src, int srcOffset, final byte[] des, int desOffset, int len) {
		// Copying through a fresh buffer means overlapping ranges in one array still receive the
		// original bytes.
		byte[] tmp = new byte[len];
		System.arraycopy(src, srcOffset, tmp, 0, len);
		System.arraycopy(tmp, 0, des, desOffset, len);
	}

	public static byte[] copyOfRange(byte[] src, int srcOffset, int len) {
		byte[] tmp = new byte[len];
		System.arraycopy(src, srcOffset, tmp, 0, len);
		return tmp;
	}

	public static byte[] encodeString(String data) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] dataByte = data.getBytes("UTF-8");
			byte[] dataLen = new byte[1];
			// Only the low 8 bits of the length survive: 300 bytes give a prefix of 44, and 200
			// gives a byte that reads as -56 unless masked with 0xff.
			dataLen[0] = (byte) dataByte.length;
			bos.write(dataLen);
			bos.write(dataByte);
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure the result is one zero byte, which reads as an empty string of length 0.
		byte[] dataLen = new byte[1];
		return dataLen;
	}

	public static String decodeString(byte[] bytes, int offset, int len) {
		try {
			return new String(bytes, offset, len, "UTF-8");
		} catch (Exception e) {

		}
		// Any decoding failure yields an empty string, so callers cannot tell it from a
		// zero-length field.
		return "";
	}


	public static byte[] intToBytes(int nValue) {
		int nResult[] = new int[4];
		int mask = 0xff;
		// 0x01020304 splits into {04, 03, 02, 01}; the mask makes the arithmetic shift of negative
		// values harmless.
		nResult[0] = (nValue & mask);
		nResult[1] = (nValue >> 8 & mask);
		nResult[2] = (nValue >> 16 & mask);
		nResult[3] = (nValue >> 24 & mask);
		byte b[] = new byte[4];
		b[0] = (byte) nResult[0];
		b[1] = (byte) nResult[1];
		b[2] = (byte) nResult[2];
		b[3] = (byte) nResult[3];
		return b;
	}

	/**
	 * Takes an int but keeps only its low 16 bits, low byte first.
	 */
	public static byte[] shortToBytes(int nValue) {
		int nResult[] = new int[2];
		int mask = 0xff;
		nResult[0] = (nValue & mask);
		nResult[1] = (nValue >> 8 & mask);
		byte b[] = new byte[2];
		b[0] = (byte) nResult[0];
		b[1] = (byte) nResult[1];
		return b;
	}
}

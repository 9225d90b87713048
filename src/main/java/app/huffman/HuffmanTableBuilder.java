/*
 * Fills a flat int array with a two-level Huffman decoding table from per-symbol code lengths. It
 * counts symbols per length, orders them by length, then writes codes of up to tableSize bits into
 * a root table of 1 << tableSize entries at hufTable. Longer codes go into second-level tables
 * placed after the root, with root slots pointing to them. Each entry holds a bit count in its
 * high 16 bits and a symbol or table offset in its low bits; keys are kept bit-reversed.
 */
package app.huffman;

public final class HuffmanTableBuilder {
	/**
	 * lengths must hold values 0 to 15 for the first codes symbols, and table must have room from
	 * hufTable for the root and all second-level tables; nothing is bounds-checked here.
	 */
	public static void buildTable(int hufTable, int tableSize, int[] table, int[] lengths, int codes) {
		int[] originalHuffCode = new int[codes];
		int[] countLevel = new int[16];
		int[] startLevel = new int[16];
		int symbol = 0;
		for (int k = 0; k < codes; k++) {
			// Zero lengths are counted in slot 0 but never placed, so unused symbols take no table
			// entries.
			countLevel[lengths[k]]++;
		}
		startLevel[1] = 0;
		// startLevel[k] becomes the first index in originalHuffCode for codes of length k, a
		// running sum of the lower counts.
		for (int k = 1; k < 15; k++) {
			startLevel[k + 1] = startLevel[k] + countLevel[k];
		}
		// symbols sorted by code length
		for (int k = 0; k < codes; k++) {
			int length = lengths[k];
			if (length != 0) {
				originalHuffCode[startLevel[length]++] = k;
			}
		}

		int currentTableSize = 1 << tableSize;
		// After the sort loop startLevel[15] equals the number of symbols with a nonzero length,
		// so 1 means a single code; every root slot then holds that bare symbol with no bit count.
		if (startLevel[15] == 1) {
			for (int k = 0; k < currentTableSize; k++) {
				table[hufTable + k] = originalHuffCode[0];
			}
			return;
		}

		int subStep = 2;
		int rootStep = 2;
		int key = 0;
		int level = 1;
		// codes that fit into the root table
		while (level <= tableSize) {
			// rootStep is 1 << level here, so a level-3 code with tableSize 8 fills every eighth
			// slot, 32 of 256, because only its low 3 reversed bits matter.
			while (countLevel[level] > 0) {
				int base = hufTable + key;
				// High half holds the code length so the reader knows how many bits to consume.
				int entry = level << 16 | originalHuffCode[symbol++];
				int fill = currentTableSize;
				do {
					fill -= rootStep;
					table[base + fill] = entry;
				} while (fill > 0);
				// bit-reversed increment of key
				int bit;
				for (bit = 1 << (level - 1); (key & bit) != 0; bit >>= 1) {}
				// Example at level 3: key goes 0 to 4 to 2 to 6, which reversed is 000, 001, 010,
				// 011.
				key = (key & (bit - 1)) + bit;
				countLevel[level]--;
			}
			level++;
			rootStep <<= 1;
		}

		// longer codes go into second-level tables
		int rootMask = currentTableSize - 1;
		// key continues from the root pass; its low tableSize bits pick the root slot and the
		// higher bits index the subtable.
		int len = tableSize + 1;
		int lastLow = -1;
		int dictable = hufTable;
		while (len <= 15) {
			while (countLevel[len] > 0) {
				int low = key & rootMask;
				// A new subtable opens only when the root slot changes, because codes sharing
				// those low bits share one subtable.
				if (low != lastLow) {
					dictable += currentTableSize;
					// left counts free slots at the current depth; the loop grows the subtable
					// until codes of the lengths seen so far fill it, giving its bit width.
					int left = 1 << (len - tableSize);
					int dicLength = len;
					while (dicLength < 15) {
						int checkLeft = left - countLevel[dicLength];
						if (checkLeft <= 0) {
							break;
						}
						dicLength++;
						left = checkLeft << 1;
					}
					int subBits = dicLength - tableSize;
					currentTableSize = 1 << subBits;
					// Root slot stores the total bits and the subtable's offset measured from that
					// slot.
					table[hufTable + low] = (subBits + tableSize) << 16 | (dictable - hufTable - low);
				}
				int base = dictable + (key >> tableSize);
				// Subtable entries record only the bits beyond the root's tableSize.
				int entry = (len - tableSize) << 16 | originalHuffCode[symbol++];
				int fill = currentTableSize;
				do {
					fill -= subStep;
					table[base + fill] = entry;
				} while (fill > 0);
				// bit-reversed increment of key
				int bit;
				for (bit = 1 << (len - 1); (key & bit) != 0; bit >>= 1) {}
				key = ((bit - 1) & key) + bit;
				countLevel[len]--;
				lastLow = low;
			}
			len++;
			subStep <<= 1;
		}
	}
}

package unnamed;

/**
 * One pass of a bitsliced circuit over the BitsliceState it was built with. The byte arrays are
 * neither read nor written.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}

/*
 * Signs and verifies digests with an elliptic-curve scheme of the GOST R 34.10 form. init must
 * first store a key of the matching type, plus a random source when signing; both operations then
 * read the digest bytes as a little-endian unsigned integer e. Signing draws a random k, sets r to
 * the x coordinate of kG mod n and s to (k·e + d·r) mod n, and redraws until k, r and s are all
 * nonzero. Verification computes z1·G + z2·Q with z1 = s/e and z2 = −r/e mod n, and accepts when
 * that point's x coordinate mod n equals r.
 */
package org.bouncycastle.crypto.signers;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

public class ECGOST3410_2012Signer implements DSA {
    ECKeyParameters key;
    SecureRandom random;

    /**
     * Overridable factory for the multiplier used to compute kG. A fresh instance is made on each
     * signing call.
     */
    public ECMultiplier createBasePointMultiplier() {
        return new FixedPointCombMultiplier();
    }

    @Override // org.bouncycastle.crypto.DSA
    public BigInteger[] generateSignature(byte[] message) {
        // The message is read as a little-endian number.
        int length = message.length;
        // Reversing before the big-endian BigInteger constructor yields a little-endian reading:
        // bytes {0x01, 0x02} become {0x02, 0x01}, giving e = 0x0201 = 513.
        byte[] reversed = new byte[length];
        for (int i = 0; i != length; i++) {
            reversed[i] = message[(length - 1) - i];
        }
        BigInteger e = new BigInteger(1, reversed);
        ECDomainParameters parameters = this.key.getParameters();
        BigInteger n = parameters.getN();
        BigInteger d = ((ECPrivateKeyParameters) this.key).getD();
        ECMultiplier basePointMultiplier = createBasePointMultiplier();
        while (true) {
            // k has up to n's bit length of random bits, and a zero draw is discarded and retried.
            BigInteger k = new BigInteger(n.bitLength(), this.random);
            BigInteger zero = ECConstants.ZERO;
            if (!k.equals(zero)) {
                ECPoint point = basePointMultiplier.multiply(parameters.getG(), k).normalize();
                BigInteger r = point.getAffineXCoord().toBigInteger().mod(n);
                if (!r.equals(zero)) {
                    // e is not reduced first; the final mod n gives the same result as reducing it
                    // beforehand.
                    BigInteger s = k.multiply(e).add(d.multiply(r)).mod(n);
                    if (!s.equals(zero)) {
                        return new BigInteger[]{r, s};
                    }
                }
            }
        }
    }

    @Override // org.bouncycastle.crypto.DSA
    public void init(boolean forSigning, CipherParameters cipherParameters) {
        if (forSigning) {
            if (cipherParameters instanceof ParametersWithRandom) {
                ParametersWithRandom parametersWithRandom = (ParametersWithRandom) cipherParameters;
                this.random = parametersWithRandom.getRandom();
                // The casts make init throw ClassCastException if a public key is supplied for
                // signing, or a private key for verification.
                this.key = (ECPrivateKeyParameters) parametersWithRandom.getParameters();
                return;
            }
            this.random = new SecureRandom();
            this.key = (ECPrivateKeyParameters) cipherParameters;
            return;
        }
        this.key = (ECPublicKeyParameters) cipherParameters;
    }

    @Override // org.bouncycastle.crypto.DSA
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        // The message is read as a little-endian number.
        int length = message.length;
        byte[] reversed = new byte[length];
        for (int i = 0; i != length; i++) {
            reversed[i] = message[(length - 1) - i];
        }
        BigInteger e = new BigInteger(1, reversed);
        BigInteger n = this.key.getParameters().getN();
        BigInteger one = ECConstants.ONE;
        // Signatures with r or s outside 1..n−1 are rejected before any curve arithmetic.
        if (r.compareTo(one) < 0 || r.compareTo(n) >= 0 || s.compareTo(one) < 0 || s.compareTo(n) >= 0) {
            return false;
        }
        // modInverse throws ArithmeticException when e has no inverse mod n, for example when e is
        // a multiple of n.
        BigInteger v = e.modInverse(n);
        BigInteger z1 = s.multiply(v).mod(n);
        // n − r stands in for −r mod n and stays positive because r was already checked to lie in
        // 1..n−1.
        BigInteger z2 = n.subtract(r).multiply(v).mod(n);
        ECDomainParameters parameters = this.key.getParameters();
        ECPoint point = ECAlgorithms.sumOfTwoMultiplies(parameters.getG(), z1, ((ECPublicKeyParameters) this.key).getQ(), z2).normalize();
        // The point at infinity has no affine x coordinate, so it counts as a failed match.
        if (point.isInfinity()) {
            return false;
        }
        return point.getAffineXCoord().toBigInteger().mod(n).equals(r);
    }
}

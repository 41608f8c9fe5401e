/*
 * Evaluates a fixed boolean circuit of one thousand bitwise gates over the fields of a
 * BitsliceState, overwriting many of them in place. AND, OR, XOR and AND-NOT act on each bit
 * position separately, so every bit of the fields runs its own copy of the circuit, and one call
 * processes as many instances as a field has bits. The constructor binds the state object, and
 * transform then runs the gates strictly top to bottom with no branches or loops. Many fields are
 * reused as temporaries and reassigned several times. Every read therefore depends on the exact
 * write before it, and reordering lines changes the result.
 */
package unnamed;

// One step of a bitsliced boolean circuit; every gate reads and writes the shared state.
final class BitsliceRound3 implements BlockTransform {

    /**
     * The state is held by reference, not copied, so every gate below changes the object the
     * caller passed in, and any other holder of it sees the new values.
     */
    private BitsliceState state;

    /**
     * Stores the reference unchecked; a null state is accepted here and only fails with a
     * NullPointerException on the first field access in transform.
     */
    BitsliceRound3(BitsliceState state) {
        this.state = state;
    }

    /**
     * Computes its result purely by side effect on the state: each line reads fields and
     * overwrites the field on its left, and the finished values stay in the state for later reads.
     * The sequence of operations is identical on every call, whatever the field values are.
     */
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        // vF must be updated first because tc reads its new value, so tc ends as old tc XOR old vF
        // XOR tu; vF is then overwritten two gates later.
        this.state.vF = this.state.tu ^ this.state.vF;
        this.state.tc = this.state.vF ^ this.state.tc;
        // vF and tN receive the same AND of tc and ts, and uw and va the same AND-NOT; later gates
        // change each copy differently, so the four fields are not interchangeable.
        this.state.vF = this.state.tc & this.state.ts;
        this.state.tN = this.state.tc & this.state.ts;
        this.state.uw = this.state.tc & ~this.state.ts;
        this.state.va = this.state.tc & ~this.state.ts;
        // uG is read three more times before it is reassigned: into uz, into vp, and by its own
        // AND-NOT with uj. It must therefore be computed before those gates.
        this.state.uG = this.state.ur & this.state.uK;
        // uz is folded through a chain: AND with vd, XOR ux, clear bits set in sH, XOR uL, set
        // bits present in tJ, XOR tu. tu still holds its value from entry here because it is first
        // written a few gates later.
        this.state.uz = this.state.uG & this.state.vd;
        this.state.uz = this.state.ux ^ this.state.uz;
        this.state.uz = this.state.uz & ~this.state.sH;
        this.state.uz = this.state.uL ^ this.state.uz;
        this.state.uz = this.state.tJ | this.state.uz;
        this.state.uz = this.state.tu ^ this.state.uz;
        this.state.sY = this.state.uz ^ this.state.sY;
        // The new sY and sC give the standard two-input terms: AND into uz, XOR into tu, OR into
        // ux, and the one-sided AND-NOTs into uU and ua. tu and uz are overwritten here only after
        // their last earlier reads.
        this.state.uz = this.state.sY & this.state.sC;
        this.state.tu = this.state.sY ^ this.state.sC;
        this.state.uL = this.state.tg | this.state.tu;
        this.state.ux = this.state.sC | this.state.sY;
        this.state.uU = this.state.sY & ~this.state.sC;
        // sC | (sY & ~sC) reduces to sC | sY, so vm equals ux; for sC = 0, sY = 1 the AND-NOT
        // gives 1 and the OR gives 1, matching sC | sY.
        this.state.vm = this.state.sC | this.state.uU;
        this.state.ua = this.state.sC & ~this.state.sY;
        this.state.vE = this.state.tg | this.state.ua;
        // ua is sC & ~sY, so sC & ~ua reduces to sC & sY, the same value as uz; for sC = 1, sY =
        // 0, ua = 1 and tE = 0.
        this.state.tE = this.state.sC & ~this.state.ua;
        this.state.uV = this.state.tg | this.state.tE;
        // Each XOR feeds the next: vp absorbs uG, vr absorbs the new vp, and uB absorbs the new
        // vr, so moving any of the three lines changes what the later ones accumulate.
        this.state.vp = this.state.uG ^ this.state.vp;
        this.state.vr = this.state.vp ^ this.state.vr;
        this.state.uB = this.state.vr ^ this.state.uB;
        // uG is masked by uj and XORed with sJ before sJ is recomputed from it, so this new uG is
        // what sJ's AND-NOT with vd reads.
        this.state.uG = this.state.uG & ~this.state.uj;
        this.state.uG = this.state.sJ ^ this.state.uG;
        this.state.sJ = this.state.vd & ~this.state.uG;
        this.state.sJ = this.state.vA ^ this.state.sJ;
        // The XOR cascade passes the new sJ into us, then us into tK, then tK into sK, each line
        // reading the field written just before.
        this.state.us = this.state.sJ ^ this.state.us;
        this.state.tK = this.state.us ^ this.state.tK;
        this.state.sK = this.state.tK ^ this.state.sK;
        // vu combines uG, tJ and uB into tm; uB is read here before it is overwritten by the AND
        // of ve and tm.
        this.state.vu = this.state.uG ^ this.state.vu;
        this.state.vu = this.state.tJ | this.state.vu;
        this.state.vu = this.state.uB ^ this.state.vu;
        this.state.tm = this.state.vu ^ this.state.tm;
        // vu and uB take the same AND of ve and the freshly updated tm, and uG and tK take the
        // same AND-NOT; the earlier values of uB, uG and tK have all been read by this point.
        this.state.vu = this.state.ve & this.state.tm;
        this.state.uB = this.state.ve & this.state.tm;
        this.state.uG = this.state.ve & ~this.state.tm;
        this.state.tK = this.state.ve & ~this.state.tm;
        this.state.vw = this.state.tT ^ this.state.vw;
        this.state.sZ = this.state.vw ^ this.state.sZ;
        // The OR followed by XOR with the same tq reduces to sE & ~tq: for sE = 1, tq = 1 the OR
        // gives 1 and the XOR clears it; for sE = 1, tq = 0 it stays 1.
        this.state.sE = this.state.sE | this.state.tq;
        this.state.sE = this.state.tq ^ this.state.sE;
        // ui, vv and sV are chained by XOR, with bits set in ti cleared from vv and the new sZ
        // folded in, so sV here depends on the updated sE.
        this.state.ui = this.state.sE ^ this.state.ui;
        this.state.vv = this.state.ui ^ this.state.vv;
        this.state.vv = this.state.vv & ~this.state.ti;
        this.state.vv = this.state.sZ ^ this.state.vv;
        this.state.sV = this.state.vv ^ this.state.sV;
        // The updated sV drives a long run of gates that AND or AND-NOT it with uJ, tH, uy, uE, td
        // and tS. sV is not written again until near the end of the step, so all of these read the
        // same sV.
        this.state.vv = this.state.sV & this.state.uJ;
        this.state.vv = this.state.td ^ this.state.vv;
        // sV & tH followed by XOR with tH reduces to tH & ~sV; with tH = 1, sV = 1 the AND gives 1
        // and the XOR gives 0.
        this.state.sZ = this.state.sV & this.state.tH;
        this.state.sZ = this.state.tH ^ this.state.sZ;
        this.state.sZ = this.state.sZ & ~this.state.sF;
        this.state.sZ = this.state.uy ^ this.state.sZ;
        this.state.sZ = this.state.sN | this.state.sZ;
        this.state.ui = this.state.sV & this.state.uy;
        this.state.ui = this.state.vH ^ this.state.ui;
        // The same pattern gives uE & ~sV in vw, which is then XORed with sF and folded into sZ.
        this.state.vw = this.state.sV & this.state.uE;
        this.state.vw = this.state.uE ^ this.state.vw;
        this.state.vw = this.state.vw ^ this.state.sF;
        this.state.sZ = this.state.vw ^ this.state.sZ;
        // vw is reused: the value built here is consumed by vi right below. The next value, uy ^
        // (sV & ~td), stays in vw until tP reads it further down.
        this.state.vw = this.state.sV & ~this.state.uy;
        this.state.vw = this.state.tS ^ this.state.vw;
        this.state.vw = this.state.vw ^ this.state.sF;
        this.state.vi = this.state.vw ^ this.state.vi;
        this.state.vw = this.state.sV & ~this.state.td;
        this.state.vw = this.state.uy ^ this.state.vw;
        this.state.tT = this.state.sV & ~this.state.tH;
        this.state.tT = this.state.vH ^ this.state.tT;
        // us is built by masking sV with tS, XORing ta, keeping only bits set in sF and XORing uJ,
        // then folded into vg, which is ORed with tl.
        this.state.us = this.state.sV & ~this.state.tS;
        this.state.us = this.state.ta ^ this.state.us;
        this.state.us = this.state.sF & this.state.us;
        this.state.us = this.state.uJ ^ this.state.us;
        this.state.vg = this.state.us ^ this.state.vg;
        this.state.vg = this.state.vg | this.state.tl;
        // us is rebuilt from sV and tH, cleared where sF is set and XORed with ui, and flows into
        // ub and then into uR.
        this.state.us = this.state.sV & this.state.tH;
        this.state.us = this.state.tS ^ this.state.us;
        this.state.us = this.state.us & ~this.state.sF;
        this.state.us = this.state.ui ^ this.state.us;
        this.state.ub = this.state.us ^ this.state.ub;
        this.state.ub = this.state.ub & ~this.state.tl;
        this.state.ub = this.state.vi ^ this.state.ub;
        this.state.uR = this.state.ub ^ this.state.uR;
        // The next gates combine the new uR with tC, uD, sQ and sS; several fields are reused as
        // temporaries, so each read takes the most recent write above it.
        this.state.ub = this.state.tC & ~this.state.uR;
        this.state.vi = this.state.uD & ~this.state.uR;
        // us and ui both get tC & vi; each is then XORed with a different term (uv and sJ), so
        // they diverge.
        this.state.us = this.state.tC & this.state.vi;
        this.state.ui = this.state.tC & this.state.vi;
        this.state.tS = this.state.sQ & ~this.state.uR;
        // uJ holds uR & ~uD only long enough to update uP; then it is replaced by uD ^ (tC & uJ).
        this.state.uJ = this.state.uR & ~this.state.uD;
        this.state.uP = this.state.uJ ^ this.state.uP;
        this.state.uJ = this.state.tC & this.state.uJ;
        this.state.uJ = this.state.uD ^ this.state.uJ;
        this.state.ta = this.state.uR & this.state.sS;
        // sJ = uR ^ uD is read by many gates here and is overwritten with uR & sQ only after its
        // last use in tU.
        this.state.sJ = this.state.uR ^ this.state.uD;
        this.state.vA = this.state.sJ ^ this.state.tC;
        this.state.vr = this.state.tC & this.state.sJ;
        this.state.vr = this.state.uR ^ this.state.vr;
        this.state.ui = this.state.sJ ^ this.state.ui;
        // tC & sJ followed by XOR with sJ reduces to sJ & ~tC; for sJ = 1, tC = 1 the AND is 1 and
        // vp becomes 0.
        this.state.vp = this.state.tC & this.state.sJ;
        this.state.vp = this.state.sJ ^ this.state.vp;
        this.state.uN = this.state.tC & ~this.state.sJ;
        // uM must read vi before vi is replaced with sJ ^ (tC & uR) on the next gates; swapping
        // them would feed uM the new vi.
        this.state.uM = this.state.tC & this.state.uR;
        this.state.uM = this.state.vi ^ this.state.uM;
        this.state.vi = this.state.tC & this.state.uR;
        this.state.vi = this.state.sJ ^ this.state.vi;
        this.state.uv = this.state.uD | this.state.uR;
        this.state.uN = this.state.uv ^ this.state.uN;
        this.state.us = this.state.uv ^ this.state.us;
        // With uv = uD | uR, uv & ~uD reduces to uR & ~uD, the value uJ first received above. tC &
        // ~tU then keeps the tC bits where that term is 0, and sJ is XORed in.
        this.state.tU = this.state.uv & ~this.state.uD;
        this.state.tU = this.state.tC & ~this.state.tU;
        this.state.tU = this.state.sJ ^ this.state.tU;
        this.state.sJ = this.state.uR & this.state.sQ;
        this.state.uo = this.state.tC & this.state.uR;
        this.state.tM = this.state.uR & this.state.uD;
        // tM ^ (tC & ~tM) reduces to tM | tC: for tM = 0, tC = 1 the AND-NOT gives 1, and so does
        // the XOR.
        this.state.uh = this.state.tC & ~this.state.tM;
        this.state.uh = this.state.tM ^ this.state.uh;
        // With tM = uR & uD, uD & ~tM reduces to uD & ~uR, the same value vi first received in
        // this block.
        this.state.uX = this.state.uD & ~this.state.tM;
        this.state.ub = this.state.uX ^ this.state.ub;
        // uq and sX both start as tC & tM; only sX is then XORed with uR.
        this.state.uq = this.state.tC & this.state.tM;
        this.state.sX = this.state.tC & this.state.tM;
        this.state.sX = this.state.uR ^ this.state.sX;
        // vH is XORed with sV only after ui and tT have read its earlier value above.
        this.state.tW = this.state.sV & ~this.state.uE;
        this.state.tW = this.state.uy ^ this.state.tW;
        this.state.vH = this.state.vH ^ this.state.sV;
        // vH feeds tP and vv through ORs with sF. It is then masked by ~sF, XORed with tT, ORed
        // with sN and XORed with that tP; tP is read there before being rebuilt on the following
        // gates.
        this.state.tP = this.state.vH | this.state.sF;
        this.state.tP = this.state.vv ^ this.state.tP;
        this.state.vv = this.state.vH | this.state.sF;
        this.state.vv = this.state.tW ^ this.state.vv;
        this.state.vv = this.state.sN | this.state.vv;
        this.state.vH = this.state.vH & ~this.state.sF;
        this.state.vH = this.state.tT ^ this.state.vH;
        this.state.vH = this.state.sN | this.state.vH;
        this.state.vH = this.state.tP ^ this.state.vH;
        this.state.tP = this.state.sV & ~this.state.uy;
        this.state.tP = this.state.uE ^ this.state.tP;
        this.state.tP = this.state.tP & ~this.state.sF;
        this.state.tP = this.state.vw ^ this.state.tP;
        // vv collects the new tP, loses bits set in tl, takes vH, and is folded into tA; tA, tc
        // and ts then give vv and vH their next values.
        this.state.vv = this.state.tP ^ this.state.vv;
        this.state.vv = this.state.vv & ~this.state.tl;
        this.state.vv = this.state.vH ^ this.state.vv;
        this.state.tA = this.state.vv ^ this.state.tA;
        this.state.vv = this.state.tA | this.state.tc;
        this.state.vH = this.state.tA & ~this.state.ts;
        // This tP is (sV & ~uy) & ~sF XOR tT, and flows through vk and vg into tw, which the
        // following gates read.
        this.state.tP = this.state.sV & ~this.state.uy;
        this.state.tP = this.state.tP & ~this.state.sF;
        this.state.tP = this.state.tT ^ this.state.tP;
        this.state.vk = this.state.tP ^ this.state.vk;
        this.state.vg = this.state.vk ^ this.state.vg;
        this.state.tw = this.state.vg ^ this.state.tw;
        // vk must read vg before vg is masked with ~tg on the next gate; afterwards vk = tg & ~vg
        // and vg = vg & ~tg split vg by tg.
        this.state.vg = this.state.tw | this.state.sY;
        this.state.vg = this.state.vm ^ this.state.vg;
        this.state.vk = this.state.tg & ~this.state.vg;
        this.state.vg = this.state.vg & ~this.state.tg;
        // The next gates combine tw and tg with the sY/sC terms from the start (uU, uz, ux, tE,
        // vm, ua, tu). Each of those terms keeps its early value until it is rewritten in this
        // block.
        this.state.tP = this.state.uU & ~this.state.tw;
        this.state.tP = this.state.uz ^ this.state.tP;
        this.state.tP = this.state.tP & ~this.state.tg;
        this.state.tP = this.state.tw ^ this.state.tP;
        this.state.tT = this.state.tw | this.state.ux;
        this.state.tT = this.state.tE ^ this.state.tT;
        this.state.tT = this.state.tg & this.state.tT;
        // sC ^ (sC & ~tw) reduces to sC & tw; for sC = 1, tw = 0 the AND-NOT gives 1 and the XOR
        // clears it.
        this.state.vw = this.state.sC & ~this.state.tw;
        this.state.vw = this.state.sC ^ this.state.vw;
        this.state.uL = this.state.vw ^ this.state.uL;
        // This vw is tu ^ (sC & ~tw) and is XORed into both uV and tT before vw is overwritten
        // again.
        this.state.vw = this.state.sC & ~this.state.tw;
        this.state.vw = this.state.tu ^ this.state.vw;
        this.state.uV = this.state.vw ^ this.state.uV;
        this.state.tT = this.state.vw ^ this.state.tT;
        this.state.vw = this.state.tw | this.state.tu;
        this.state.vw = this.state.ux ^ this.state.vw;
        this.state.vw = this.state.vw & ~this.state.tg;
        this.state.uE = this.state.tw | this.state.tE;
        this.state.uE = this.state.tu ^ this.state.uE;
        this.state.tW = this.state.tw | this.state.uU;
        this.state.tW = this.state.tu ^ this.state.tW;
        this.state.tX = this.state.uU & ~this.state.tw;
        this.state.tX = this.state.sY ^ this.state.tX;
        this.state.tX = this.state.tX & this.state.tg;
        this.state.vG = this.state.vm & ~this.state.tw;
        this.state.vG = this.state.uz ^ this.state.vG;
        this.state.vG = this.state.vG & ~this.state.tg;
        // tE is rebuilt from tw and sY and folded into vk while unmasked. Only then is it masked
        // by ~tg and XORed with tw, so vk must read it before the mask.
        this.state.tE = this.state.tw | this.state.tE;
        this.state.tE = this.state.sY ^ this.state.tE;
        this.state.vk = this.state.tE ^ this.state.vk;
        this.state.tE = this.state.tE & ~this.state.tg;
        this.state.tE = this.state.tw ^ this.state.tE;
        this.state.uz = this.state.tw | this.state.uU;
        this.state.uz = this.state.sY ^ this.state.uz;
        // uH must take tg & uz before uz becomes tg | uz on the next gate.
        this.state.uH = this.state.tg & this.state.uz;
        this.state.uz = this.state.tg | this.state.uz;
        this.state.uz = this.state.uE ^ this.state.uz;
        // ux and uU are rewritten from tw only after the gates above have read their earlier
        // values.
        this.state.ux = this.state.tw | this.state.ux;
        this.state.ux = this.state.uU ^ this.state.ux;
        this.state.vw = this.state.ux ^ this.state.vw;
        this.state.uH = this.state.ux ^ this.state.uH;
        this.state.uU = this.state.uU & ~this.state.tw;
        this.state.vG = this.state.uU ^ this.state.vG;
        this.state.vE = this.state.uU ^ this.state.vE;
        // tu is cleared where tw is set, XORed with vm, cleared where tg is set and XORed with ua;
        // ua is masked with ~tw only afterwards.
        this.state.tu = this.state.tu & ~this.state.tw;
        this.state.tu = this.state.vm ^ this.state.tu;
        this.state.tu = this.state.tu & ~this.state.tg;
        this.state.tu = this.state.ua ^ this.state.tu;
        this.state.ua = this.state.ua & ~this.state.tw;
        this.state.vg = this.state.ua ^ this.state.vg;
        // uy is narrowed to bits set in sV and clear in sF, then chains through vn into te, which
        // the next gates combine with tm, ve and vs.
        this.state.uy = this.state.sV & this.state.uy;
        this.state.uy = this.state.uy & ~this.state.sF;
        this.state.vn = this.state.uy ^ this.state.vn;
        this.state.vn = this.state.tl | this.state.vn;
        this.state.vn = this.state.sZ ^ this.state.vn;
        this.state.te = this.state.vn ^ this.state.te;
        // vn is overwritten with sO & te immediately after te absorbed its previous value.
        this.state.vn = this.state.sO & this.state.te;
        this.state.sZ = this.state.te & ~this.state.tm;
        // uy and, a few gates later, sZ both become ve & (te & ~tm), so they hold equal values
        // until later gates change them.
        this.state.uy = this.state.ve & this.state.sZ;
        this.state.vu = this.state.sZ ^ this.state.vu;
        // ua and vm both get vs & vu, then take different XORs.
        this.state.ua = this.state.vs & this.state.vu;
        this.state.vm = this.state.vs & this.state.vu;
        // vu ^ (vs & ~vu) reduces to vu | vs: for vu = 0, vs = 1 the AND-NOT gives 1, and so does
        // the XOR.
        this.state.uU = this.state.vs & ~this.state.vu;
        this.state.uU = this.state.vu ^ this.state.uU;
        this.state.sZ = this.state.ve & this.state.sZ;
        this.state.ux = this.state.sO & ~this.state.te;
        this.state.ux = this.state.ux & this.state.sG;
        // uE = te | tm stays unchanged through the next dozen gates, which is why uE & ~tm below
        // reduces to te & ~tm.
        this.state.uE = this.state.te | this.state.tm;
        this.state.uG = this.state.uE ^ this.state.uG;
        this.state.un = this.state.vs & this.state.uG;
        this.state.uk = this.state.vs & ~this.state.uG;
        this.state.uk = this.state.vu ^ this.state.uk;
        this.state.uG = this.state.uG & ~this.state.vs;
        // vt holds ve & uE only for the XOR into vu, then becomes (uE ^ ve) & ~vs.
        this.state.vu = this.state.vs & ~this.state.uE;
        this.state.vt = this.state.ve & this.state.uE;
        this.state.vu = this.state.vt ^ this.state.vu;
        this.state.vt = this.state.uE ^ this.state.ve;
        this.state.vt = this.state.vt & ~this.state.vs;
        this.state.um = this.state.ve & ~this.state.uE;
        this.state.um = this.state.tm ^ this.state.um;
        this.state.vm = this.state.um ^ this.state.vm;
        // Because uE = te | tm, uE & ~tm reduces to te & ~tm, the same term sZ held above. XORed
        // with ve it becomes sz, which vs then splits into tY and sz.
        this.state.um = this.state.uE & ~this.state.tm;
        this.state.sz = this.state.um ^ this.state.ve;
        // tY must read sz before sz is overwritten with vs & sz.
        this.state.tY = this.state.vs & ~this.state.sz;
        this.state.sz = this.state.vs & this.state.sz;
        this.state.uy = this.state.um ^ this.state.uy;
        this.state.uG = this.state.uy ^ this.state.uG;
        this.state.sL = this.state.uy ^ this.state.sL;
        // te ^ (sO & ~te) reduces to te | sO, so um ends as sG & ~(te | sO); for te = 0, sO = 1,
        // um is 0.
        this.state.um = this.state.sO & ~this.state.te;
        this.state.um = this.state.te ^ this.state.um;
        this.state.um = this.state.sG & ~this.state.um;
        this.state.ug = this.state.sO & this.state.te;
        // vJ keeps only bits set in all of tm, te and ve; vK = te ^ tm is then mixed into vL, tK
        // and uB.
        this.state.vJ = this.state.tm & this.state.te;
        this.state.vJ = this.state.ve & this.state.vJ;
        this.state.vK = this.state.te ^ this.state.tm;
        this.state.vL = this.state.ve & ~this.state.vK;
        this.state.tK = this.state.vK ^ this.state.tK;
        this.state.tK = this.state.tK ^ this.state.vs;
        this.state.uB = this.state.vK ^ this.state.uB;
        this.state.ua = this.state.uB ^ this.state.ua;
        this.state.uB = this.state.ve & ~this.state.vK;
        this.state.uB = this.state.uE ^ this.state.uB;
        this.state.uB = this.state.vs & this.state.uB;
        // vK ^ (ve & ~vK) reduces to vK | ve; for vK = 0, ve = 1 the AND-NOT gives 1, and so does
        // the XOR.
        this.state.uE = this.state.ve & ~this.state.vK;
        this.state.uE = this.state.vK ^ this.state.uE;
        this.state.tY = this.state.uE ^ this.state.tY;
        // This uE, tm & ~te, is folded into vL and sZ, and the new sZ is then XORed into vt, sz
        // and un in turn.
        this.state.uE = this.state.tm & ~this.state.te;
        this.state.vL = this.state.uE ^ this.state.vL;
        this.state.uB = this.state.vL ^ this.state.uB;
        this.state.sZ = this.state.uE ^ this.state.sZ;
        this.state.vt = this.state.sZ ^ this.state.vt;
        this.state.sz = this.state.sZ ^ this.state.sz;
        this.state.un = this.state.sZ ^ this.state.un;
        // sZ is rebuilt last from ve, te, vs and vJ, and only then is vJ overwritten with sG &
        // ~te, so the order of these two is fixed.
        this.state.sZ = this.state.ve & ~this.state.te;
        this.state.sZ = this.state.vs & ~this.state.sZ;
        this.state.sZ = this.state.vJ ^ this.state.sZ;
        this.state.vJ = this.state.sG & ~this.state.te;
        // uE must read tG before tG is replaced with ud ^ (sE & tG). The final uE then flows
        // through ut into sB, which most of the following gates read.
        this.state.uE = this.state.tG & ~this.state.sE;
        this.state.uE = this.state.ty & ~this.state.uE;
        this.state.tG = this.state.sE & this.state.tG;
        this.state.tG = this.state.ud ^ this.state.tG;
        this.state.uE = this.state.tG ^ this.state.uE;
        this.state.ut = this.state.uE ^ this.state.ut;
        this.state.sB = this.state.ut ^ this.state.sB;
        // vq must read th before th is rebuilt from vl, sR and vx.
        this.state.vq = this.state.vq & ~this.state.sB;
        this.state.vq = this.state.th ^ this.state.vq;
        this.state.vq = this.state.vx & ~this.state.vq;
        this.state.th = this.state.vl & ~this.state.sB;
        this.state.th = this.state.sR ^ this.state.th;
        this.state.th = this.state.th & this.state.vx;
        // ut keeps bits set in tv and sB and clear in ur. tG and uE both derive from tv & vd & sB,
        // with tG also cleared where ur is set.
        this.state.ut = this.state.tv & this.state.sB;
        this.state.ut = this.state.ut & ~this.state.ur;
        this.state.uE = this.state.vd & this.state.sB;
        this.state.tG = this.state.tv & this.state.uE;
        this.state.tG = this.state.tG & ~this.state.ur;
        this.state.uE = this.state.tv & this.state.uE;
        // vf, sP and uc each start from the values they held on entry, combined with sB and XORed.
        // vf is read into uc before being reset to vd & ~sB.
        this.state.vf = this.state.sB | this.state.vf;
        this.state.vf = this.state.uS ^ this.state.vf;
        this.state.sP = this.state.sB | this.state.sP;
        this.state.sP = this.state.vc ^ this.state.sP;
        this.state.uc = this.state.uc & ~this.state.sB;
        this.state.uc = this.state.tO ^ this.state.uc;
        this.state.uc = this.state.vx & ~this.state.uc;
        this.state.uc = this.state.vf ^ this.state.uc;
        this.state.vf = this.state.vd & ~this.state.sB;
        // tO and vc both become tv & vf, after their entry values were read into uc and sP.
        this.state.tO = this.state.tv & this.state.vf;
        this.state.vc = this.state.tv & this.state.vf;
        this.state.uE = this.state.vf ^ this.state.uE;
        this.state.uE = this.state.uE & ~this.state.ur;
        // With vf = vd & ~sB, sB | vf reduces to sB | vd. uS and vf then take the same AND with
        // tv, and only vf is XORed with sB.
        this.state.vf = this.state.sB | this.state.vf;
        this.state.uS = this.state.tv & this.state.vf;
        this.state.vf = this.state.tv & this.state.vf;
        this.state.vf = this.state.sB ^ this.state.vf;
        this.state.ut = this.state.vf ^ this.state.ut;
        // vf is reset to sB & ~vd, so ty = sB & ~vf below reduces to sB & vd.
        this.state.vf = this.state.sB & ~this.state.vd;
        this.state.tO = this.state.vf ^ this.state.tO;
        this.state.tO = this.state.ur & this.state.tO;
        this.state.tO = this.state.sB ^ this.state.tO;
        this.state.tO = this.state.tn & this.state.tO;
        this.state.ud = this.state.tv & ~this.state.vf;
        this.state.sE = this.state.vf & ~this.state.ur;
        this.state.ty = this.state.sB & ~this.state.vf;
        this.state.vL = this.state.tv & ~this.state.ty;
        // vf ^ (tv & ~vf) reduces to vf | tv. In the same way, vK XOR (ur & ~vK) gives vK | ur,
        // which tn then masks into vM.
        this.state.vK = this.state.tv & ~this.state.vf;
        this.state.vK = this.state.vf ^ this.state.vK;
        this.state.vM = this.state.ur & ~this.state.vK;
        this.state.vM = this.state.vK ^ this.state.vM;
        this.state.vM = this.state.tn & this.state.vM;
        // sE takes vK ^ (vf & ~ur) and feeds tL before being reset to vd | sB.
        this.state.sE = this.state.vK ^ this.state.sE;
        this.state.tL = this.state.vf ^ this.state.tL;
        this.state.tL = this.state.tn & ~this.state.tL;
        this.state.tL = this.state.sE ^ this.state.tL;
        this.state.tL = this.state.tD & ~this.state.tL;
        // sE = vd | sB is read by vf before sE becomes vd ^ (tv & ~sE).
        this.state.sE = this.state.vd | this.state.sB;
        this.state.vf = this.state.sE | this.state.ur;
        this.state.sE = this.state.tv & ~this.state.sE;
        this.state.sE = this.state.vd ^ this.state.sE;
        this.state.vK = this.state.sE & ~this.state.ur;
        this.state.vK = this.state.vd ^ this.state.vK;
        this.state.vK = this.state.tn & ~this.state.vK;
        // ty must read vN before vN is ORed with ur; at that point vN is ty ^ (tv & sB), where ty
        // is sB & vd.
        this.state.vN = this.state.tv & this.state.sB;
        this.state.vN = this.state.ty ^ this.state.vN;
        this.state.ty = this.state.vN ^ this.state.ur;
        this.state.vN = this.state.vN | this.state.ur;
        this.state.vO = this.state.tv & this.state.sB;
        this.state.vO = this.state.vd ^ this.state.vO;
        this.state.vf = this.state.vO ^ this.state.vf;
        this.state.vf = this.state.tn & ~this.state.vf;
        // tF must read vo before vo is reset to vd ^ sB.
        this.state.tF = this.state.tF & ~this.state.sB;
        this.state.tF = this.state.vo ^ this.state.tF;
        this.state.vo = this.state.vd ^ this.state.sB;
        // vO and ty are built from vo, tv, ur and tn, with tD masking ty. Then vo is XORed into vL
        // and ud, vL into vN, and vN into tO.
        this.state.vO = this.state.tv & ~this.state.vo;
        this.state.vO = this.state.ur & this.state.vO;
        this.state.vO = this.state.sB ^ this.state.vO;
        this.state.vO = this.state.tn & ~this.state.vO;
        this.state.vO = this.state.ty ^ this.state.vO;
        this.state.ty = this.state.vo & ~this.state.ur;
        this.state.ty = this.state.sE ^ this.state.ty;
        this.state.ty = this.state.tn & this.state.ty;
        this.state.ty = this.state.tG ^ this.state.ty;
        this.state.ty = this.state.tD & ~this.state.ty;
        this.state.vL = this.state.vo ^ this.state.vL;
        this.state.vN = this.state.vL ^ this.state.vN;
        this.state.tO = this.state.vN ^ this.state.tO;
        this.state.ud = this.state.vo ^ this.state.ud;
        // vf combines ud with the tn-masked term, is masked by tD and XORed with vO, and is then
        // folded into ti.
        this.state.vf = this.state.ud ^ this.state.vf;
        this.state.vf = this.state.vf & this.state.tD;
        this.state.vf = this.state.vO ^ this.state.vf;
        this.state.ti = this.state.vf ^ this.state.ti;
        // Most gates from here take ti | x or x & ~ti, XOR in another term, and mask with vb, sK
        // or uR, reusing the uR-derived terms built above.
        this.state.uJ = this.state.ti | this.state.uJ;
        this.state.uJ = this.state.uP ^ this.state.uJ;
        this.state.uJ = this.state.vb & this.state.uJ;
        this.state.uq = this.state.ti | this.state.uq;
        this.state.uq = this.state.ui ^ this.state.uq;
        this.state.ui = this.state.ti | this.state.vA;
        this.state.ui = this.state.sX ^ this.state.ui;
        this.state.ui = this.state.vb & ~this.state.ui;
        this.state.uX = this.state.ti | this.state.uX;
        this.state.uX = this.state.ub ^ this.state.uX;
        this.state.uv = this.state.ti | this.state.uv;
        this.state.uv = this.state.uP ^ this.state.uv;
        this.state.uv = this.state.vb & ~this.state.uv;
        this.state.uv = this.state.uX ^ this.state.uv;
        this.state.uX = this.state.vi & ~this.state.ti;
        this.state.uX = this.state.tU ^ this.state.uX;
        this.state.ui = this.state.uX ^ this.state.ui;
        // sQ is read by several gates in this block and is only replaced with uO ^ (uh | uR) near
        // its end, after its last read.
        this.state.uW = this.state.uW & ~this.state.ti;
        this.state.uW = this.state.sQ ^ this.state.uW;
        this.state.uW = this.state.uR | this.state.uW;
        this.state.uX = this.state.ti | this.state.sQ;
        this.state.uX = this.state.sS ^ this.state.uX;
        this.state.uX = this.state.uR & this.state.uX;
        this.state.ub = this.state.ti | this.state.ub;
        this.state.ub = this.state.uh ^ this.state.ub;
        this.state.ub = this.state.vb & this.state.ub;
        this.state.uh = this.state.uI & ~this.state.ti;
        this.state.uh = this.state.sQ ^ this.state.uh;
        this.state.vp = this.state.ti | this.state.vp;
        this.state.vp = this.state.vA ^ this.state.vp;
        this.state.uO = this.state.ti | this.state.uO;
        this.state.uO = this.state.sS ^ this.state.uO;
        // sJ = sK & ~(uO ^ sJ) reads the sJ set to uR & sQ earlier; sJ is later combined with uI
        // and uT.
        this.state.sJ = this.state.uO ^ this.state.sJ;
        this.state.sJ = this.state.sK & ~this.state.sJ;
        this.state.vA = this.state.ti | this.state.vj;
        this.state.vA = this.state.vy ^ this.state.vA;
        this.state.tS = this.state.vA ^ this.state.tS;
        this.state.tS = this.state.sK & ~this.state.tS;
        this.state.ta = this.state.vA ^ this.state.ta;
        // us ^ (vb & ~(us ^ ti)) is computed before us is overwritten, so vA reads the us from the
        // uR block.
        this.state.vA = this.state.us ^ this.state.ti;
        this.state.vA = this.state.vb & ~this.state.vA;
        this.state.vA = this.state.us ^ this.state.vA;
        this.state.us = this.state.ti | this.state.sQ;
        this.state.us = this.state.sC ^ this.state.us;
        this.state.vy = this.state.us & ~this.state.uR;
        this.state.vy = this.state.sC ^ this.state.vy;
        this.state.vy = this.state.sK & this.state.vy;
        this.state.uW = this.state.us ^ this.state.uW;
        this.state.tS = this.state.uW ^ this.state.tS;
        // uW must read tS before tS is ORed with uT. sJ and uI follow the same pattern: uI reads
        // sJ before sJ is ANDed with uT.
        this.state.uW = this.state.tS & this.state.uT;
        this.state.tS = this.state.uT | this.state.tS;
        this.state.uo = this.state.uo & this.state.ti;
        this.state.uo = this.state.vb & ~this.state.uo;
        this.state.uo = this.state.uq ^ this.state.uo;
        this.state.uI = this.state.uI & ~this.state.ti;
        this.state.uI = this.state.vj ^ this.state.uI;
        this.state.uI = this.state.uR | this.state.uI;
        this.state.uI = this.state.uh ^ this.state.uI;
        this.state.sJ = this.state.uI ^ this.state.sJ;
        this.state.uI = this.state.uT | this.state.sJ;
        this.state.sJ = this.state.sJ & this.state.uT;
        // sQ ^ (ti | sQ) reduces to ti & ~sQ: for ti = 1, sQ = 1 the OR gives 1 and the XOR gives
        // 0. sQ is overwritten only after this read.
        this.state.uh = this.state.ti | this.state.sQ;
        this.state.uh = this.state.sQ ^ this.state.uh;
        this.state.sQ = this.state.uh | this.state.uR;
        this.state.sQ = this.state.uO ^ this.state.sQ;
        // vy absorbs the new sQ and is then XORed into both uW and tS, which pass on into tz and
        // tJ.
        this.state.vy = this.state.sQ ^ this.state.vy;
        this.state.uW = this.state.vy ^ this.state.uW;
        this.state.tz = this.state.uW ^ this.state.tz;
        this.state.tS = this.state.vy ^ this.state.tS;
        this.state.tJ = this.state.tS ^ this.state.tJ;
        // uX, uI and tV are chained through XORs, and sJ absorbs both uX and tv.
        this.state.uX = this.state.uh ^ this.state.uX;
        this.state.uX = this.state.sK & ~this.state.uX;
        this.state.uX = this.state.ta ^ this.state.uX;
        this.state.uI = this.state.uX ^ this.state.uI;
        this.state.tV = this.state.uI ^ this.state.tV;
        this.state.sJ = this.state.uX ^ this.state.sJ;
        this.state.sJ = this.state.sJ ^ this.state.tv;
        // tM reads the tM set to uR & uD above; the vi, uM and vr gates after it likewise read
        // their own earlier values.
        this.state.tM = this.state.ti & ~this.state.tM;
        this.state.tM = this.state.vi ^ this.state.tM;
        this.state.uJ = this.state.tM ^ this.state.uJ;
        this.state.uM = this.state.uM & ~this.state.ti;
        this.state.uM = this.state.uN ^ this.state.uM;
        this.state.uM = this.state.vb & ~this.state.uM;
        this.state.vi = this.state.ti | this.state.vi;
        this.state.vi = this.state.tC ^ this.state.vi;
        this.state.ub = this.state.vi ^ this.state.ub;
        this.state.vr = this.state.vr & ~this.state.ti;
        this.state.vr = this.state.vb & ~this.state.vr;
        this.state.vr = this.state.vp ^ this.state.vr;
        // A five-step XOR cascade carries vo through uS, uE, vK and ty into uA, which the next
        // gates split with sI, tg, sA and sY.
        this.state.uS = this.state.vo ^ this.state.uS;
        this.state.uE = this.state.uS ^ this.state.uE;
        this.state.vK = this.state.uE ^ this.state.vK;
        this.state.ty = this.state.vK ^ this.state.ty;
        this.state.uA = this.state.ty ^ this.state.uA;
        this.state.tR = this.state.uA ^ this.state.tR;
        this.state.tR = this.state.tR & ~this.state.sA;
        // uA ^ (sI & ~uA) reduces to uA | sI; for uA = 0, sI = 1 the AND-NOT gives 1, so ty = sY &
        // (uA | sI).
        this.state.ty = this.state.sI & ~this.state.uA;
        this.state.ty = this.state.uA ^ this.state.ty;
        this.state.ty = this.state.sY & this.state.ty;
        this.state.vK = this.state.sI & ~this.state.uA;
        this.state.uE = this.state.tg ^ this.state.uA;
        this.state.uS = this.state.sI & ~this.state.uE;
        this.state.vp = this.state.sI & this.state.uA;
        this.state.vi = this.state.sY & ~this.state.uA;
        this.state.uN = this.state.tg | this.state.uA;
        this.state.tR = this.state.uN ^ this.state.tR;
        this.state.tR = this.state.sY & this.state.tR;
        this.state.tM = this.state.uN & ~this.state.sA;
        this.state.uX = this.state.uN ^ this.state.sI;
        // uI and, a few gates later, ta both start as sI & uN; ta then gets uA, sA and uX folded
        // in.
        this.state.uI = this.state.sI & this.state.uN;
        this.state.uS = this.state.uN ^ this.state.uS;
        this.state.uS = this.state.sA & ~this.state.uS;
        this.state.ta = this.state.sI & this.state.uN;
        this.state.ta = this.state.uA ^ this.state.ta;
        this.state.ta = this.state.sA | this.state.ta;
        this.state.ta = this.state.uX ^ this.state.ta;
        // uX is overwritten only after ta has read it; the new uX keeps sI bits that are clear in
        // both uN and sA.
        this.state.uX = this.state.sI & ~this.state.uN;
        this.state.uX = this.state.uX & ~this.state.sA;
        // With uN = tg | uA, uN & ~uA reduces to tg & ~uA; for tg = 1, uA = 1, uN becomes 0.
        this.state.uN = this.state.uN & ~this.state.uA;
        this.state.vK = this.state.uN ^ this.state.vK;
        this.state.uh = this.state.sA | this.state.vK;
        this.state.tp = this.state.vK ^ this.state.tp;
        this.state.tp = this.state.sY & this.state.tp;
        // vK = uA & tg is read into vB, uI, tQ, uS and vp. After its XOR with sI, it is also read
        // into tS, ta and tM.
        this.state.vK = this.state.uA & this.state.tg;
        this.state.vB = this.state.vK ^ this.state.vB;
        this.state.vB = this.state.vB & ~this.state.sA;
        this.state.vB = this.state.uN ^ this.state.vB;
        this.state.uI = this.state.vK ^ this.state.uI;
        this.state.uN = this.state.sA | this.state.uI;
        this.state.tQ = this.state.vK ^ this.state.tQ;
        // tS, vB and tQ each take tQ & ~sA while tQ is unchanged, so all three start from the same
        // value.
        this.state.tS = this.state.tQ & ~this.state.sA;
        this.state.vy = this.state.sA | this.state.tQ;
        this.state.vy = this.state.sY & ~this.state.vy;
        this.state.vy = this.state.vB ^ this.state.vy;
        this.state.vy = this.state.ve & ~this.state.vy;
        this.state.vB = this.state.tQ & ~this.state.sA;
        this.state.vB = this.state.vK ^ this.state.vB;
        this.state.tQ = this.state.tQ & ~this.state.sA;
        this.state.tQ = this.state.uI ^ this.state.tQ;
        this.state.tQ = this.state.sY & this.state.tQ;
        this.state.tQ = this.state.uS ^ this.state.tQ;
        this.state.tQ = this.state.ve & ~this.state.tQ;
        // vK ^ (sI & vK) reduces to vK & ~sI; for vK = 1, sI = 1 the AND is 1 and uS becomes 0.
        this.state.uS = this.state.sI & this.state.vK;
        this.state.uS = this.state.vK ^ this.state.uS;
        // The new vp, uh, vi and tQ are chained by XOR and end in tl, which is read again once sF
        // is updated.
        this.state.vp = this.state.vK ^ this.state.vp;
        this.state.uh = this.state.vp ^ this.state.uh;
        this.state.vi = this.state.uh ^ this.state.vi;
        this.state.tQ = this.state.vi ^ this.state.tQ;
        this.state.tl = this.state.tQ ^ this.state.tl;
        this.state.vK = this.state.vK ^ this.state.sI;
        this.state.tS = this.state.vK ^ this.state.tS;
        this.state.tS = this.state.sY & ~this.state.tS;
        this.state.tS = this.state.ta ^ this.state.tS;
        this.state.ta = this.state.vK & ~this.state.sA;
        this.state.ta = this.state.uS ^ this.state.ta;
        this.state.ta = this.state.sY & this.state.ta;
        this.state.ta = this.state.vB ^ this.state.ta;
        this.state.ta = this.state.ve & ~this.state.ta;
        this.state.ta = this.state.tS ^ this.state.ta;
        // vd takes ta. tM, tR and vy then cascade into tr, and vy is reused for uA & ~tg only
        // after it has been folded into tr.
        this.state.vd = this.state.ta ^ this.state.vd;
        this.state.tM = this.state.vK ^ this.state.tM;
        this.state.tR = this.state.tM ^ this.state.tR;
        this.state.vy = this.state.tR ^ this.state.vy;
        this.state.tr = this.state.vy ^ this.state.tr;
        this.state.vy = this.state.uA & ~this.state.tg;
        this.state.tR = this.state.sI & this.state.vy;
        this.state.tR = this.state.tg ^ this.state.tR;
        this.state.uX = this.state.tR ^ this.state.uX;
        this.state.tp = this.state.uX ^ this.state.tp;
        this.state.tp = this.state.ve & this.state.tp;
        this.state.vy = this.state.sI & this.state.vy;
        this.state.vy = this.state.uE ^ this.state.vy;
        this.state.uN = this.state.vy ^ this.state.uN;
        this.state.ty = this.state.uN ^ this.state.ty;
        this.state.tp = this.state.ty ^ this.state.tp;
        this.state.tf = this.state.tp ^ this.state.tf;
        // tv gets vo and ur; then the cascade vM, tL carries it into sM, which uC reads next.
        this.state.tv = this.state.vo ^ this.state.tv;
        this.state.tv = this.state.tv ^ this.state.ur;
        this.state.vM = this.state.tv ^ this.state.vM;
        this.state.tL = this.state.vM ^ this.state.tL;
        this.state.sM = this.state.tL ^ this.state.sM;
        this.state.uC = this.state.uC & ~this.state.sM;
        this.state.uC = this.state.tC ^ this.state.uC;
        // tL must read tZ before tZ is reset to sB & ~tZ.
        this.state.tL = this.state.sB | this.state.tZ;
        this.state.tL = this.state.uZ ^ this.state.tL;
        this.state.tL = this.state.vx & ~this.state.tL;
        this.state.tL = this.state.sP ^ this.state.tL;
        this.state.tL = this.state.tL & ~this.state.uY;
        this.state.tZ = this.state.sB & ~this.state.tZ;
        // vD must read tF before tF is rebuilt from vz, vl and vx.
        this.state.vD = this.state.vD & ~this.state.sB;
        this.state.vD = this.state.vx & ~this.state.vD;
        this.state.vD = this.state.tF ^ this.state.vD;
        this.state.tF = this.state.sB & ~this.state.vz;
        this.state.tF = this.state.vl ^ this.state.tF;
        this.state.tF = this.state.vx & ~this.state.tF;
        this.state.vI = this.state.vI & ~this.state.sB;
        this.state.vq = this.state.vI ^ this.state.vq;
        this.state.vq = this.state.uY | this.state.vq;
        // uF and vh pass the sB-dependent term into tL, then into to. The gates after that OR or
        // AND-NOT to with the tw-derived terms computed earlier.
        this.state.uF = this.state.sB | this.state.uF;
        this.state.uF = this.state.ul ^ this.state.uF;
        this.state.vh = this.state.uF ^ this.state.vh;
        this.state.tL = this.state.vh ^ this.state.tL;
        this.state.to = this.state.tL ^ this.state.to;
        this.state.uV = this.state.uV & ~this.state.to;
        this.state.uV = this.state.vg ^ this.state.uV;
        this.state.uV = this.state.uT | this.state.uV;
        this.state.vw = this.state.vw & ~this.state.to;
        this.state.vw = this.state.vk ^ this.state.vw;
        this.state.tu = this.state.to | this.state.tu;
        this.state.tu = this.state.tT ^ this.state.tu;
        this.state.uV = this.state.tu ^ this.state.uV;
        // sF is XORed with uV, then paired with tl. uV & ~tl reduces to sF & ~tl, so tu and tT
        // hold the same value, and tl & ~vk reduces to tl & ~sF, so vg and tL match too.
        this.state.sF = this.state.uV ^ this.state.sF;
        this.state.uV = this.state.sF | this.state.tl;
        this.state.tu = this.state.uV & ~this.state.tl;
        this.state.tT = this.state.sF & ~this.state.tl;
        this.state.vk = this.state.sF & this.state.tl;
        this.state.vg = this.state.tl & ~this.state.vk;
        this.state.tL = this.state.tl & ~this.state.sF;
        this.state.vh = this.state.sF ^ this.state.tl;
        // to | tW followed by XOR with tW reduces to to & ~tW; for to = 1, tW = 1 the OR gives 1
        // and the XOR gives 0.
        this.state.uF = this.state.to | this.state.tW;
        this.state.uF = this.state.tW ^ this.state.uF;
        this.state.uF = this.state.uT | this.state.uF;
        this.state.uF = this.state.vw ^ this.state.uF;
        this.state.sT = this.state.uF ^ this.state.sT;
        this.state.uL = this.state.uL & ~this.state.to;
        this.state.uL = this.state.tE ^ this.state.uL;
        this.state.uL = this.state.uT | this.state.uL;
        // vE is built from tX and vG and XORed with tD. It must be final before tX is reset to vE
        // & sJ and vG to vd & ~(sJ ^ vE).
        this.state.tX = this.state.to | this.state.tX;
        this.state.tX = this.state.uH ^ this.state.tX;
        this.state.vE = this.state.to | this.state.vE;
        this.state.vE = this.state.vG ^ this.state.vE;
        this.state.vE = this.state.vE & ~this.state.uT;
        this.state.vE = this.state.tX ^ this.state.vE;
        this.state.vE = this.state.vE ^ this.state.tD;
        this.state.tX = this.state.vE & this.state.sJ;
        this.state.vG = this.state.sJ ^ this.state.vE;
        this.state.vG = this.state.vd & ~this.state.vG;
        this.state.tP = this.state.tP & ~this.state.to;
        this.state.tP = this.state.uz ^ this.state.tP;
        this.state.uL = this.state.tP ^ this.state.uL;
        this.state.tt = this.state.uL ^ this.state.tt;
        // uL and tP take the same tt & ~tl, and tl ^ (tt & ~tl) reduces to tl | tt; for tl = 0, tt
        // = 1, tP becomes 1.
        this.state.uL = this.state.tt & ~this.state.tl;
        this.state.tP = this.state.tt & ~this.state.tl;
        this.state.tP = this.state.tl ^ this.state.tP;
        this.state.uz = this.state.tt & this.state.tl;
        // vC and th pass through vq into tk, which the next gates combine with tc, tA, vb, tC, sM
        // and ts.
        this.state.vC = this.state.sB | this.state.vC;
        this.state.vC = this.state.vz ^ this.state.vC;
        this.state.th = this.state.vC ^ this.state.th;
        this.state.vq = this.state.th ^ this.state.vq;
        this.state.tk = this.state.vq ^ this.state.tk;
        // vq and th are reused here only after their previous values were folded into tk.
        this.state.vq = this.state.tc & ~this.state.tk;
        this.state.vq = this.state.tA | this.state.vq;
        this.state.th = this.state.tc & this.state.tk;
        this.state.va = this.state.tk ^ this.state.va;
        this.state.va = this.state.tA & this.state.va;
        this.state.vC = this.state.tk ^ this.state.vb;
        this.state.vC = this.state.vC ^ this.state.sM;
        this.state.vz = this.state.tC ^ this.state.tk;
        this.state.uH = this.state.vb & ~this.state.vz;
        this.state.vz = this.state.vz ^ this.state.vb;
        // tk ^ (vb & ~tk) reduces to tk | vb; for tk = 0, vb = 1 the AND-NOT gives 1, and so does
        // the XOR.
        this.state.tE = this.state.vb & ~this.state.tk;
        this.state.tE = this.state.tk ^ this.state.tE;
        this.state.uF = this.state.sM & this.state.tk;
        this.state.vw = this.state.ts | this.state.tk;
        // tW and vI both become tc & ~(ts | tk).
        this.state.tW = this.state.tc & ~this.state.vw;
        this.state.vI = this.state.tc & ~this.state.vw;
        this.state.vl = this.state.vb & ~this.state.tk;
        this.state.sP = this.state.tC & ~this.state.tk;
        this.state.uZ = this.state.vb & this.state.sP;
        this.state.uZ = this.state.sM | this.state.uZ;
        this.state.vM = this.state.vb & ~this.state.sP;
        // sP ^ (vb & sP) reduces to sP & ~vb; it is then masked by sM and ORed with tc.
        this.state.tv = this.state.vb & this.state.sP;
        this.state.tv = this.state.sP ^ this.state.tv;
        this.state.tv = this.state.sM & this.state.tv;
        this.state.tv = this.state.tc | this.state.tv;
        // With sP = tC & ~tk, tk | sP reduces to tk | tC.
        this.state.sP = this.state.tk | this.state.sP;
        this.state.vo = this.state.sP ^ this.state.vb;
        this.state.vo = this.state.sM & this.state.vo;
        this.state.uH = this.state.sP ^ this.state.uH;
        this.state.sP = this.state.tc & this.state.tk;
        this.state.sP = this.state.vw ^ this.state.sP;
        this.state.tp = this.state.ts & this.state.tk;
        this.state.tp = this.state.tc & this.state.tp;
        this.state.tp = this.state.tk ^ this.state.tp;
        this.state.ty = this.state.ts ^ this.state.tk;
        this.state.uN = this.state.tc & this.state.ty;
        this.state.uN = this.state.tk ^ this.state.uN;
        // vy must read uN before uN is ORed with tA.
        this.state.vy = this.state.tA & ~this.state.uN;
        this.state.uN = this.state.tA | this.state.uN;
        this.state.uE = this.state.tc & ~this.state.ty;
        // uX and uE take the same uE & ~tA; only uE then absorbs tp.
        this.state.uX = this.state.uE & ~this.state.tA;
        this.state.uE = this.state.uE & ~this.state.tA;
        this.state.uE = this.state.tp ^ this.state.uE;
        this.state.tp = this.state.ts & ~this.state.tk;
        // With tp = ts & ~tk, tk | tp reduces to tk | ts, the same value as vw; tM and uw read it
        // before tR is rebuilt.
        this.state.tR = this.state.tk | this.state.tp;
        this.state.tM = this.state.tc & this.state.tR;
        this.state.uw = this.state.tR ^ this.state.uw;
        this.state.tR = this.state.tc & ~this.state.tp;
        this.state.tR = this.state.ty ^ this.state.tR;
        this.state.tN = this.state.tp ^ this.state.tN;
        this.state.ty = this.state.tN & ~this.state.tA;
        this.state.ty = this.state.tR ^ this.state.ty;
        this.state.tN = this.state.tN ^ this.state.tA;
        this.state.vI = this.state.tp ^ this.state.vI;
        this.state.tR = this.state.vI & ~this.state.tA;
        this.state.tR = this.state.sP ^ this.state.tR;
        this.state.vI = this.state.vI & ~this.state.tA;
        // sP and tp both take tc & ~tp from the same earlier tp, since the right side is read
        // before tp is written.
        this.state.sP = this.state.tc & ~this.state.tp;
        this.state.tp = this.state.tc & ~this.state.tp;
        this.state.tp = this.state.vw ^ this.state.tp;
        this.state.tp = this.state.tA | this.state.tp;
        this.state.tp = this.state.uw ^ this.state.tp;
        // vw = tk & ~ts makes tk & ~vw reduce to tk & ts; for tk = 1, ts = 0, vw = 1 and vK = 0.
        this.state.vw = this.state.tk & ~this.state.ts;
        this.state.vK = this.state.tk & ~this.state.vw;
        // vK's XOR into vF passes on into vv and vq. vK is also XORed into uN and th, and th into
        // vy before th is ORed with tA.
        this.state.vF = this.state.vK ^ this.state.vF;
        this.state.vv = this.state.vF ^ this.state.vv;
        this.state.vq = this.state.vF ^ this.state.vq;
        this.state.uN = this.state.vK ^ this.state.uN;
        this.state.th = this.state.vK ^ this.state.th;
        this.state.vy = this.state.th ^ this.state.vy;
        this.state.th = this.state.tA | this.state.th;
        this.state.tM = this.state.vw ^ this.state.tM;
        this.state.uX = this.state.tM ^ this.state.uX;
        this.state.tM = this.state.tc & this.state.vw;
        this.state.tM = this.state.tM & ~this.state.tA;
        this.state.tM = this.state.tW ^ this.state.tM;
        this.state.sP = this.state.vw ^ this.state.sP;
        this.state.vI = this.state.sP ^ this.state.vI;
        this.state.va = this.state.sP ^ this.state.va;
        // tk ^ (tc & ~tk) reduces to tk | tc, so sP ends as uw ^ (tA & ~(tk | tc)); uw is read
        // here before being reset to tC & tk.
        this.state.sP = this.state.tc & ~this.state.tk;
        this.state.sP = this.state.tk ^ this.state.sP;
        this.state.sP = this.state.tA & ~this.state.sP;
        this.state.sP = this.state.uw ^ this.state.sP;
        // uw and vw are reused several times below for tC, tk and vb terms; each value is consumed
        // before that field's next assignment.
        this.state.uw = this.state.tC & this.state.tk;
        this.state.vw = this.state.vb & this.state.uw;
        this.state.uu = this.state.uw ^ this.state.uu;
        this.state.uu = this.state.uu & ~this.state.sM;
        this.state.uu = this.state.uH ^ this.state.uu;
        this.state.uu = this.state.uu & ~this.state.tc;
        this.state.vM = this.state.uw ^ this.state.vM;
        this.state.vM = this.state.vM & ~this.state.tc;
        this.state.uw = this.state.tk | this.state.tC;
        this.state.vl = this.state.uw ^ this.state.vl;
        this.state.vl = this.state.vl | this.state.sM;
        this.state.vl = this.state.tE ^ this.state.vl;
        this.state.uH = this.state.uw | this.state.tc;
        this.state.uH = this.state.vw ^ this.state.uH;
        this.state.uH = this.state.uH & ~this.state.sU;
        this.state.vw = this.state.tk & ~this.state.tC;
        this.state.tW = this.state.vb & ~this.state.vw;
        this.state.tW = this.state.uw ^ this.state.tW;
        this.state.vM = this.state.tW ^ this.state.vM;
        this.state.vM = this.state.vM | this.state.sU;
        this.state.vo = this.state.tW ^ this.state.vo;
        this.state.tv = this.state.vo ^ this.state.tv;
        this.state.vo = this.state.vb & ~this.state.vw;
        this.state.tW = this.state.sM & ~this.state.vo;
        this.state.tW = this.state.tE ^ this.state.tW;
        this.state.tW = this.state.tW & ~this.state.tc;
        this.state.vo = this.state.vo & ~this.state.sM;
        this.state.vo = this.state.vz ^ this.state.vo;
        this.state.tW = this.state.vo ^ this.state.tW;
        this.state.uH = this.state.tW ^ this.state.uH;
        // tb absorbs the uH built from the tW, vo and earlier uH terms; uH is then rebuilt,
        // combined with uC and XORed with ur.
        this.state.tb = this.state.uH ^ this.state.tb;
        this.state.uH = this.state.vb & this.state.vw;
        this.state.uH = this.state.tc | this.state.uH;
        this.state.uH = this.state.uC ^ this.state.uH;
        this.state.uH = this.state.sU | this.state.uH;
        this.state.vw = this.state.vb & this.state.vw;
        this.state.vw = this.state.tC ^ this.state.vw;
        this.state.uC = this.state.sM & ~this.state.vw;
        this.state.uC = this.state.tC ^ this.state.uC;
        this.state.uC = this.state.tc | this.state.uC;
        this.state.uC = this.state.vC ^ this.state.uC;
        this.state.uH = this.state.uC ^ this.state.uH;
        this.state.uH = this.state.uH ^ this.state.ur;
        this.state.uF = this.state.vw ^ this.state.uF;
        this.state.uF = this.state.uF & ~this.state.tc;
        this.state.uF = this.state.vl ^ this.state.uF;
        this.state.uF = this.state.sU | this.state.uF;
        this.state.uF = this.state.tv ^ this.state.uF;
        // tB absorbs the finished uF, and uF is then rebuilt as tJ | (tt & ~tB).
        this.state.tB = this.state.uF ^ this.state.tB;
        this.state.uF = this.state.tt & ~this.state.tB;
        this.state.uF = this.state.tJ | this.state.uF;
        // tv, uZ, uu and vM are chained by XOR into tx, then vM is reset to tf | tx.
        this.state.tv = this.state.vb & ~this.state.tk;
        this.state.tv = this.state.tC ^ this.state.tv;
        this.state.uZ = this.state.tv ^ this.state.uZ;
        this.state.uu = this.state.uZ ^ this.state.uu;
        this.state.vM = this.state.uu ^ this.state.vM;
        this.state.tx = this.state.vM ^ this.state.tx;
        this.state.vM = this.state.tf | this.state.tx;
        // ul is reset only after uF has read it; tF then combines ul, uY and vD and flows into sW.
        this.state.ul = this.state.sB & ~this.state.ul;
        this.state.tF = this.state.ul ^ this.state.tF;
        this.state.tF = this.state.uY | this.state.tF;
        this.state.tF = this.state.vD ^ this.state.tF;
        this.state.sW = this.state.tF ^ this.state.sW;
        // The following gates mask earlier terms with sW, mostly mix in sA, and pass the results
        // into uj, sN, sR and tj.
        this.state.uy = this.state.sW & ~this.state.uy;
        this.state.uy = this.state.sz ^ this.state.uy;
        this.state.uU = this.state.sW & this.state.uU;
        this.state.uU = this.state.tK ^ this.state.uU;
        this.state.ua = this.state.sW & ~this.state.ua;
        this.state.ua = this.state.sZ ^ this.state.ua;
        this.state.ua = this.state.sA | this.state.ua;
        this.state.ua = this.state.uU ^ this.state.ua;
        this.state.uj = this.state.ua ^ this.state.uj;
        this.state.sL = this.state.sW & this.state.sL;
        this.state.sL = this.state.vm ^ this.state.sL;
        this.state.sL = this.state.sL & ~this.state.sA;
        this.state.uB = this.state.sW & this.state.uB;
        this.state.uB = this.state.uG ^ this.state.uB;
        this.state.uB = this.state.sA | this.state.uB;
        // tY ^ (sW & ~tY) reduces to tY | sW; for tY = 0, sW = 1 both steps give 1.
        this.state.uG = this.state.sW & ~this.state.tY;
        this.state.uG = this.state.tY ^ this.state.uG;
        this.state.uG = this.state.uG & ~this.state.sA;
        this.state.uG = this.state.uy ^ this.state.uG;
        this.state.sN = this.state.uG ^ this.state.sN;
        // uG and uy read sN right after it absorbed the previous uG.
        this.state.uG = this.state.sN & ~this.state.tl;
        this.state.uy = this.state.vh ^ this.state.sN;
        this.state.um = this.state.sW & this.state.um;
        this.state.un = this.state.sW & ~this.state.un;
        this.state.un = this.state.uk ^ this.state.un;
        this.state.uB = this.state.un ^ this.state.uB;
        this.state.sR = this.state.uB ^ this.state.sR;
        this.state.vu = this.state.sW & ~this.state.vu;
        this.state.vu = this.state.vt ^ this.state.vu;
        this.state.sL = this.state.vu ^ this.state.sL;
        this.state.tj = this.state.sL ^ this.state.tj;
        // The updated tj is paired with tb, sT and tz: vu, uk and uU each take sT | tj, and tj &
        // ~tY reduces to tj & tb, matching uB.
        this.state.sL = this.state.tb ^ this.state.tj;
        this.state.vu = this.state.sT | this.state.tj;
        this.state.vt = this.state.tj & ~this.state.sT;
        this.state.uB = this.state.tb & this.state.tj;
        this.state.un = this.state.tz & this.state.uB;
        this.state.uk = this.state.sT | this.state.tj;
        this.state.tY = this.state.tj & ~this.state.tb;
        this.state.vm = this.state.tj & ~this.state.tY;
        this.state.ua = this.state.tz & this.state.tj;
        this.state.uU = this.state.sT | this.state.tj;
        this.state.sZ = this.state.tb | this.state.tj;
        this.state.tK = this.state.tb & ~this.state.tj;
        // With tK = tb & ~tj, tj | tK reduces to tj | tb, the same value as sZ.
        this.state.sz = this.state.tj | this.state.tK;
        // uf builds from sB, vx, tZ, uY and uc into tq. tq is then combined with the inverted uM,
        // and uo and sB are XORed in.
        this.state.uf = this.state.sB & ~this.state.uf;
        this.state.uf = this.state.uf & this.state.vx;
        this.state.uf = this.state.tZ ^ this.state.uf;
        this.state.uf = this.state.uY | this.state.uf;
        this.state.uf = this.state.uc ^ this.state.uf;
        this.state.tq = this.state.uf ^ this.state.tq;
        this.state.uM = this.state.tq & ~this.state.uM;
        this.state.uM = this.state.uo ^ this.state.uM;
        this.state.uM = this.state.uM ^ this.state.sB;
        this.state.uo = this.state.uM | this.state.sJ;
        // The gates from here combine uM, sJ, vE and vd and mask with uH; uf, vD, uu and uC are
        // reused, so each read takes the most recent write above it.
        this.state.uf = this.state.vE & ~this.state.uo;
        this.state.uc = this.state.uo & ~this.state.vd;
        this.state.tZ = this.state.uo ^ this.state.vE;
        this.state.tZ = this.state.tZ & this.state.vd;
        this.state.tF = this.state.vE & this.state.uo;
        this.state.tF = this.state.vd & ~this.state.tF;
        this.state.tF = this.state.vE ^ this.state.tF;
        // With uo = uM | sJ, uo & ~sJ reduces to uM & ~sJ, the value uu gets again further down.
        this.state.vD = this.state.uo & ~this.state.sJ;
        // ul and uu both take vE & ~vD from the same vD.
        this.state.ul = this.state.vE & ~this.state.vD;
        this.state.ul = this.state.uM ^ this.state.ul;
        this.state.ul = this.state.ul & this.state.vd;
        this.state.uu = this.state.vE & ~this.state.vD;
        this.state.uf = this.state.vD ^ this.state.uf;
        this.state.uf = this.state.vd & ~this.state.uf;
        // vD is reset to vE & ~uo, the value uf held before its XOR with vD.
        this.state.vD = this.state.vE & ~this.state.uo;
        this.state.uZ = this.state.vE & this.state.uM;
        this.state.uZ = this.state.uo ^ this.state.uZ;
        // uo is reset to sJ & ~uM only after uZ has read uo.
        this.state.uo = this.state.sJ & ~this.state.uM;
        this.state.tv = this.state.vE & ~this.state.uM;
        this.state.tv = this.state.sJ ^ this.state.tv;
        this.state.tv = this.state.vd & ~this.state.tv;
        this.state.vl = this.state.uM & this.state.vd;
        this.state.vw = this.state.uM & this.state.sJ;
        this.state.uC = this.state.vE & this.state.vw;
        this.state.uC = this.state.vd & ~this.state.uC;
        // With vw = uM & sJ, sJ & ~vw reduces to sJ & ~uM, the same value uo now holds.
        this.state.vC = this.state.sJ & ~this.state.vw;
        this.state.tW = this.state.vd & ~this.state.vC;
        this.state.tW = this.state.uZ ^ this.state.tW;
        this.state.tW = this.state.uH & ~this.state.tW;
        this.state.vD = this.state.vC ^ this.state.vD;
        this.state.vD = this.state.vd | this.state.vD;
        this.state.vD = this.state.vE ^ this.state.vD;
        this.state.tW = this.state.vD ^ this.state.tW;
        this.state.vD = this.state.vw ^ this.state.vE;
        this.state.vC = this.state.vD & this.state.vd;
        this.state.vC = this.state.sJ ^ this.state.vC;
        this.state.vC = this.state.uH & this.state.vC;
        this.state.uc = this.state.vD ^ this.state.uc;
        this.state.uu = this.state.vw ^ this.state.uu;
        this.state.vG = this.state.uu ^ this.state.vG;
        this.state.uu = this.state.vE & ~this.state.uM;
        this.state.tZ = this.state.uu ^ this.state.tZ;
        this.state.tZ = this.state.uH & ~this.state.tZ;
        this.state.tZ = this.state.tF ^ this.state.tZ;
        this.state.tF = this.state.vE & this.state.uM;
        this.state.tF = this.state.tF & this.state.vd;
        this.state.vC = this.state.tF ^ this.state.vC;
        this.state.tF = this.state.uH & ~this.state.tF;
        this.state.uu = this.state.uM & ~this.state.sJ;
        this.state.tv = this.state.uu ^ this.state.tv;
        this.state.tv = this.state.uH & this.state.tv;
        this.state.tv = this.state.vG ^ this.state.tv;
        this.state.uu = this.state.vE & this.state.uu;
        this.state.uu = this.state.vw ^ this.state.uu;
        this.state.vG = this.state.vd | this.state.uu;
        this.state.vG = this.state.uH & ~this.state.vG;
        this.state.vG = this.state.uc ^ this.state.vG;
        this.state.vl = this.state.uu ^ this.state.vl;
        this.state.vl = this.state.uH & ~this.state.vl;
        // uu = uM ^ sJ is folded into tX, then uC, then tF, and uC is reset to vw ^ (vE & uu) from
        // the same uu.
        this.state.uu = this.state.uM ^ this.state.sJ;
        this.state.tX = this.state.uu ^ this.state.tX;
        this.state.uC = this.state.tX ^ this.state.uC;
        this.state.tF = this.state.uC ^ this.state.tF;
        this.state.uC = this.state.vE & this.state.uu;
        this.state.uC = this.state.vw ^ this.state.uC;
        this.state.ul = this.state.uC ^ this.state.ul;
        this.state.ul = this.state.ul ^ this.state.uH;
        this.state.uu = this.state.vE & ~this.state.uu;
        this.state.uu = this.state.uo ^ this.state.uu;
        this.state.uf = this.state.uu ^ this.state.uf;
        this.state.vl = this.state.uf ^ this.state.vl;
        // sD absorbs uJ ^ (uv & tq), and the gates below pair sD with tf and tx, with several
        // fields reused as temporaries.
        this.state.uv = this.state.uv & this.state.tq;
        this.state.uv = this.state.uJ ^ this.state.uv;
        this.state.sD = this.state.uv ^ this.state.sD;
        this.state.uv = this.state.sD & ~this.state.tf;
        this.state.uJ = this.state.tf | this.state.sD;
        this.state.uf = this.state.sD ^ this.state.tx;
        // uu and uo both take tf | uf, and uf ^ uo reduces to tf & ~uf; for tf = 1, uf = 1 it
        // gives 0.
        this.state.uu = this.state.tf | this.state.uf;
        this.state.uo = this.state.tf | this.state.uf;
        this.state.uo = this.state.uf ^ this.state.uo;
        this.state.uC = this.state.uf ^ this.state.tf;
        this.state.uv = this.state.uf ^ this.state.uv;
        this.state.uf = this.state.tx & ~this.state.sD;
        // uf ^ (uf & ~tf) reduces to uf & tf: with uf = 1, tf = 0 the AND-NOT gives 1 and the XOR
        // clears it.
        this.state.vw = this.state.uf & ~this.state.tf;
        this.state.vw = this.state.uf ^ this.state.vw;
        this.state.tX = this.state.sD & ~this.state.tx;
        this.state.uc = this.state.tX & ~this.state.tf;
        this.state.vD = this.state.sD & this.state.tx;
        // With vD = sD & tx, tx & ~vD reduces to tx & ~sD, the value uf already holds.
        this.state.uZ = this.state.tx & ~this.state.vD;
        this.state.vo = this.state.tf | this.state.uZ;
        this.state.vo = this.state.vD ^ this.state.vo;
        // vo, vz and tE each start from tf | uZ; in vz, the XOR with uZ reduces it to tf & ~uZ.
        this.state.vz = this.state.tf | this.state.uZ;
        this.state.vz = this.state.uZ ^ this.state.vz;
        this.state.tE = this.state.tf | this.state.uZ;
        this.state.tE = this.state.sD ^ this.state.tE;
        this.state.uw = this.state.vD ^ this.state.tf;
        this.state.vK = this.state.vD & ~this.state.tf;
        this.state.vF = this.state.tx | this.state.sD;
        this.state.ta = this.state.vF & ~this.state.tf;
        this.state.ta = this.state.uZ ^ this.state.ta;
        // vF ^ (tf | vF) reduces to tf & ~vF; tf = 1, vF = 0 gives 1.
        this.state.uZ = this.state.tf | this.state.vF;
        this.state.uZ = this.state.vF ^ this.state.uZ;
        this.state.tS = this.state.vF & ~this.state.tf;
        this.state.tS = this.state.vD ^ this.state.tS;
        this.state.vM = this.state.vF ^ this.state.vM;
        // With vF = tx | sD, vF & ~tx reduces to sD & ~tx, the value tX holds.
        this.state.vB = this.state.vF & ~this.state.tx;
        this.state.uS = this.state.tf | this.state.vB;
        this.state.uS = this.state.tx ^ this.state.uS;
        this.state.vB = this.state.tf | this.state.vB;
        this.state.vB = this.state.tX ^ this.state.vB;
        this.state.uu = this.state.vF ^ this.state.uu;
        this.state.tX = this.state.sD & ~this.state.tf;
        this.state.tX = this.state.vF ^ this.state.tX;
        // vF must be read into tX before it is reset to uf ^ (sD & ~tf).
        this.state.vF = this.state.sD & ~this.state.tf;
        this.state.vF = this.state.uf ^ this.state.vF;
        // sV absorbs vA and uK absorbs ub, each after masking with tq; uK is then paired with vd
        // and uj.
        this.state.vA = this.state.tq & this.state.vA;
        this.state.vA = this.state.vr ^ this.state.vA;
        this.state.sV = this.state.vA ^ this.state.sV;
        this.state.ub = this.state.tq & ~this.state.ub;
        this.state.ub = this.state.ui ^ this.state.ub;
        this.state.uK = this.state.ub ^ this.state.uK;
        this.state.ub = this.state.uK & ~this.state.vd;
        // With ub = uK & ~vd, uK & ~ub reduces to uK & vd, matching vA; likewise vr | uK reduces
        // to vd | uK, matching tQ.
        this.state.ui = this.state.uK & ~this.state.ub;
        this.state.vA = this.state.uK & this.state.vd;
        this.state.vr = this.state.vd & ~this.state.uK;
        this.state.uf = this.state.vr | this.state.uK;
        this.state.tQ = this.state.vd | this.state.uK;
        this.state.vi = this.state.uj & this.state.uK;
        // ur is reassigned first here, so every earlier gate read its entry value; the chain
        // through vc, tn, ut, tD and tO feeds sy.
        this.state.ur = this.state.sB & ~this.state.ur;
        this.state.ur = this.state.vc ^ this.state.ur;
        this.state.ur = this.state.tn & ~this.state.ur;
        this.state.ur = this.state.ut ^ this.state.ur;
        this.state.ur = this.state.tD & this.state.ur;
        this.state.ur = this.state.tO ^ this.state.ur;
        this.state.sy = this.state.ur ^ this.state.sy;
        // Most gates below OR sy into a term or clear sy bits from it, then XOR; tR, tM, uX and tp
        // start from the values the tk gates gave them.
        this.state.tR = this.state.sy | this.state.tR;
        this.state.tR = this.state.tN ^ this.state.tR;
        this.state.tM = this.state.sy | this.state.tM;
        this.state.tM = this.state.vq ^ this.state.tM;
        this.state.uX = this.state.uX & ~this.state.sy;
        this.state.uX = this.state.vv ^ this.state.uX;
        this.state.uX = this.state.uX & this.state.tI;
        this.state.tp = this.state.sy | this.state.tp;
        this.state.tp = this.state.vI ^ this.state.tp;
        // uQ absorbs uX. uX is then reset to sy & ~te, so te | uX reduces to te | sy.
        this.state.uX = this.state.tp ^ this.state.uX;
        this.state.uQ = this.state.uX ^ this.state.uQ;
        this.state.uX = this.state.sy & ~this.state.te;
        this.state.tp = this.state.te | this.state.uX;
        this.state.tp = this.state.sO & this.state.tp;
        this.state.tp = this.state.sy ^ this.state.tp;
        this.state.ux = this.state.tp ^ this.state.ux;
        this.state.ux = this.state.sW & this.state.ux;
        this.state.vI = this.state.sO & this.state.uX;
        this.state.vv = this.state.sG & ~this.state.uX;
        // uX ^ (sO & uX) reduces to uX & ~sO; for uX = 1, sO = 1 the AND is 1 and vq becomes 0.
        this.state.vq = this.state.sO & this.state.uX;
        this.state.vq = this.state.uX ^ this.state.vq;
        this.state.uN = this.state.uN & ~this.state.sy;
        this.state.uN = this.state.vH ^ this.state.uN;
        this.state.uN = this.state.tI & ~this.state.uN;
        // vH = sy | te is read by uX and vn before it is XORed with sO and masked by sG.
        this.state.vH = this.state.sy | this.state.te;
        this.state.uX = this.state.sO & ~this.state.vH;
        this.state.vJ = this.state.uX ^ this.state.vJ;
        this.state.um = this.state.vJ ^ this.state.um;
        this.state.um = this.state.tI & ~this.state.um;
        this.state.vn = this.state.vH ^ this.state.vn;
        this.state.vn = this.state.sG & ~this.state.vn;
        this.state.vH = this.state.vH ^ this.state.sO;
        this.state.vH = this.state.sG & ~this.state.vH;
        // With vJ = te & ~sy, te & ~vJ reduces to te & sy; for te = 1, sy = 0, vJ = 1 and tN = 0.
        this.state.vJ = this.state.te & ~this.state.sy;
        this.state.tN = this.state.te & ~this.state.vJ;
        this.state.ug = this.state.tN ^ this.state.ug;
        // ur must read vJ before vJ is XORed with sO; the XORed vJ is then read by tO and vv
        // before being masked by sG.
        this.state.ur = this.state.sO & this.state.vJ;
        this.state.vJ = this.state.vJ ^ this.state.sO;
        this.state.tO = this.state.vJ & ~this.state.sG;
        this.state.tO = this.state.sW & ~this.state.tO;
        this.state.vv = this.state.vJ ^ this.state.vv;
        this.state.vJ = this.state.vJ & ~this.state.sG;
        this.state.vJ = this.state.uX ^ this.state.vJ;
        this.state.vJ = this.state.sW & this.state.vJ;
        // sy ^ (sO & sy) reduces to sy & ~sO; tD, ut and vc are the last values written in this
        // step.
        this.state.tD = this.state.sO & this.state.sy;
        this.state.tD = this.state.sy ^ this.state.tD;
        this.state.ut = this.state.sy ^ this.state.te;
        this.state.vc = this.state.ut ^ this.state.sO;
        this.state.vc = this.state.vc & this.state.sG;
        this.state.vc = this.state.tp ^ this.state.vc;
    }
}

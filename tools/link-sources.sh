#!/usr/bin/env bash
# Links the package folders (or single files) of src/main/java that the build compiles
# (PACKAGES, from the pom's fuya.packages) into OUT, the build's source directory, so the first
# commit's packages join the build as they compile.
set -euo pipefail
: "${BASEDIR:?}" "${OUT:?}" "${PACKAGES:?}"
rm -rf "$OUT"
for p in $PACKAGES; do
  [ -e "$BASEDIR/src/main/java/$p" ] || { echo "link-sources.sh: no such path src/main/java/$p" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$p")"
  ln -s "$BASEDIR/src/main/java/$p" "$OUT/$p"
done

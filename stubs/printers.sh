#!/usr/bin/env bash
# Sets up the printers the TestPrint programs name, with Debian's CUPS used for real: the PDFCreator
# and Fax printers of the author's Windows machine become two cups-pdf queues, "PDFCreator" (the
# default printer) and "Fax", each writing every PDF it prints into $HOME/PDF.
# It installs cups, cups-bsd (Java hands its jobs to lpr) and printer-driver-cups-pdf when they are
# missing (as root), starts cupsd when it is not running, and adds the two queues. Run it as root.
set -euo pipefail

missing=()
for pkg in cups cups-bsd printer-driver-cups-pdf; do
  dpkg-query -W -f='${Status}' "$pkg" 2>/dev/null | grep -q 'install ok installed' || missing+=("$pkg")
done
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}"
fi

if ! lpstat -r 2>/dev/null | grep -q 'is running'; then
  cupsd
  for _ in $(seq 50); do lpstat -r 2>/dev/null | grep -q 'is running' && break; sleep 0.2; done
fi

for queue in PDFCreator Fax; do
  lpadmin -p "$queue" -E -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd
done
lpadmin -d PDFCreator
mkdir -p "$HOME/PDF"
lpstat -d -v
